/*
 * Pay security check on the style-14 layout; moveToNextItem checks the item at position, which
 * starts at 0.
 */
package xxx.a.activity

import android.animation.Animator
import xxx.R
import xxx.data.CommonCleanBean

class PaySecurityProtectionStyle14Activity :
    BaseCheckActivity(R.layout.activity_check_14, R.id.rvPage5, R.array.pay_security_14_items) {
    var position = 0

    fun moveToNextItem() = check(position)

    override fun listener(bean: CommonCleanBean): Animator.AnimatorListener =
        PaySecurityProtectionStyle14ActivityAnimationListener(bean, this)
}
