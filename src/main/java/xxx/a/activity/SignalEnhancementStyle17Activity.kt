/*
 * Signal check on the style-13 layout: each item's end listener marks the item done, increments
 * position and calls checkNext, so the items run in order.
 */
package xxx.a.activity

import android.animation.Animator
import xxx.R
import xxx.data.CommonCleanBean

class SignalEnhancementStyle17Activity :
    BaseCheckActivity(R.layout.activity_check_13, R.id.rvPage5, R.array.signal_enhancement_17_items) {
    var position = 0

    fun checkNext() = check(position)

    override fun listener(bean: CommonCleanBean): Animator.AnimatorListener =
        SignalEnhancementStyle17ActivityAnimationListener(bean, this)
}
