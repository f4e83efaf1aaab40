/*
 * Sets the bean's state to 2 when an item's animation ends, refreshes that row, may scroll one row
 * further, then moves on to check the next item.
 */
package xxx.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.yy.common.utils.Logger

import xxx.data.CommonStyle11SCleaningBean

internal class CheckAnimationEndListener(
    private val bean: CommonStyle11SCleaningBean,
    private val check: CommonStyle11CleaningViewFraudPreventionCheck
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        bean.curState = 2
        // Without an adapter the state is still set, but the sequence stops here.
        val adapter = check.mAdapter ?: return
        check.run {
            Logger.debug(CommonStyle11CleaningViewFraudPreventionCheck.tag, "method = onAnimationEnd, ")

            adapter.notifyItemChanged(currentPosition)
            var last = layoutManager.findLastVisibleItemPosition()
            // Example: with last at 4 and 10 items, it scrolls to 5; it never scrolls on item 0 or
            // once the final row is visible.
            if (currentPosition > 0 && last < adapter.itemCount - 1) {
                recyclerView?.smoothScrollToPosition(++last)
            }
            // The position must advance before checkNextItem runs, so that call handles the
            // following item.
            currentPosition++
            checkNextItem()
        }
    }
}
