/*
 * Runs after an item's check animation ends: sets that item's bean state to 2, redraws its row,
 * scrolls the list one row forward, then advances the activity's current index and refreshes the
 * list.
 */
package xxx.a.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import xxx.R
import xxx.data.CommonCleanBean
import xxx.widget.NoTouchRecyclerview

class StartCheckAnimatorListener(private val bean: CommonCleanBean, val activity: NetworkAnalysisActivity) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        bean.curState = 2
        // Uses the index before the increment below, so the finished row is the one redrawn.
        activity.adapter.notifyItemChanged(activity.currentIndex)
        var lastVisibleIndex = activity.layoutManager.findLastVisibleItemPosition()
        // Scroll one item further so the next checked entry comes into view
        if (activity.currentIndex > 0 && lastVisibleIndex < activity.adapter.itemCount - 1) {
            val recyclerView =
                activity.findViewById<NoTouchRecyclerview>(R.id.rv_network_analysis)
            // For example, with 10 items and row 4 last visible, this scrolls to row 5.
            recyclerView?.smoothScrollToPosition(++lastVisibleIndex)
        }
        activity.currentIndex++
        activity.refreshList()
    }
}
