/*
 * Runs when one check item's animation ends: it marks the item, redraws its row, may scroll the
 * list, then advances currentPosition and calls refreshState for the next item.
 */
package xxx.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import xxx.data.CheckAppInfoBean

/**
 * 当前检测项的动画结束后：标记该项状态，刷新并滚动列表，再推进到下一项
 */
class CommonStyle11CleaningViewBatteryHealthStartCheckListener(
    private val bean: CheckAppInfoBean,
    private val health: CommonStyle11CleaningViewBatteryHealth
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        bean.curState = 2
        val adapter = health.appCheckAdapter
        if (adapter != null) {
            adapter.notifyItemChanged(health.currentPosition)
            var lastVisibleItem = health.layoutManager.findLastVisibleItemPosition()
            // Skipped for the first item or once the last row is visible; with row 5 of 10 last
            // visible, it scrolls to 6.
            if (health.currentPosition > 0 && lastVisibleItem < adapter.itemCount - 1) {
                health.recyclerView?.smoothScrollToPosition(++lastVisibleItem)
            }
            // Advanced only after notifyItemChanged, so the finished row is redrawn, not the next
            // one.
            health.currentPosition = health.currentPosition + 1
            health.refreshState()
        }
    }
}
