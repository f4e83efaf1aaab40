/*
 * When a scan animation ends, this sets the item's bean to state 2 and redraws its row. If more
 * rows lie below, it scrolls down one row, then moves the reservoir to the next position and calls
 * advanceCheck.
 */
package xxx.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import xxx.data.CommonStyle12SCleaningBean

class CommonStyle12ScanningViewUpdateVirusReservoirEndListener(
    private val bean: CommonStyle12SCleaningBean,
    private val reservoir: CommonStyle12ScanningViewUpdateVirusReservoir,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        bean.curState = 2
        reservoir.adapter.notifyItemChanged(reservoir.position)
        var lastVisible = reservoir.layoutManager.findLastVisibleItemPosition()

        // 当前位置大于0且最后可见item不是列表末尾时，向下滚动一项
        if (reservoir.position > 0 && lastVisible < reservoir.adapter.itemCount - 1) {
            // The pre-increment targets the first row past the visible range, so a last visible
            // row of 5 scrolls to 6.
            reservoir.recyclerView?.apply { smoothScrollToPosition(++lastVisible) }
        }
        // The position is advanced only after notifyItemChanged, so the finished row is the one
        // redrawn.
        reservoir.position++
        reservoir.advanceCheck()
    }
}
