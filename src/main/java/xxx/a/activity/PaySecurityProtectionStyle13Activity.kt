/*
 * Pay security check on the style-13 layout; moveToNextItem checks the item at position, which
 * starts at 0.
 */
package xxx.a.activity

import android.animation.Animator
import xxx.R
import xxx.data.CommonCleanBean

class PaySecurityProtectionStyle13Activity :
    BaseCheckActivity(R.layout.activity_check_13, R.id.rvPage5, R.array.pay_security_13_items) {
    var position = 0

    fun moveToNextItem() = check(position)

    override fun listener(bean: CommonCleanBean): Animator.AnimatorListener =
        PaySecurityProtectionStyle13ActivityAnimationListener(bean, this)
}
