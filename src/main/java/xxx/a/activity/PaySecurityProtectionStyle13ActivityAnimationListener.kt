/*
 * Chains per-item animations down a list: each animation end marks the item's bean with state 2,
 * redraws that row, may scroll the list, then advances the activity's position and starts the next
 * item.
 */
package xxx.a.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import xxx.R
import xxx.data.CommonCleanBean
import xxx.widget.NoTouchRecyclerview

internal class PaySecurityProtectionStyle13ActivityAnimationListener(
    private val bean: CommonCleanBean,
    private val activity: PaySecurityProtectionStyle13Activity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        bean.curState = 2
        activity.adapter?.let {
            it.notifyItemChanged(activity.position)
            val manager = activity.layoutManager
            val lastVisibleItem = manager.findLastVisibleItemPosition()
            // Keep the next item in view while the check advances down the list
            if (activity.position > 0 && lastVisibleItem < activity.adapter.itemCount - 1) {
                // For example, with rows 0–5 visible in a 10-row list, this scrolls to row 6; once
                // row 9 is visible, no scroll happens.
                activity.findViewById<NoTouchRecyclerview>(R.id.rvPage5)?.smoothScrollToPosition(lastVisibleItem + 1)
            }
            // Advance before moveToNextItem, which reads position.
            activity.position++
            activity.moveToNextItem()
        }
    }
}
