/*
 * When an animation ends, marks the current app as an exception, refreshes its row, scrolls one
 * row further if possible, then advances the view's shared scan position and resumes scanning.
 */
package xxx.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import xxx.data.CommonStyle4ScanAppBean

/**
 * 继续检测动画监听
 */
class StartCheckAnimatorListener(
    /**
     * 当前检测的应用，动画结束后标记为异常
     */
    private val bean: CommonStyle4ScanAppBean,
    /**
     * 所属的扫描视图
     */
    private val opt: CommonStyle4ScanningViewPowerOpt,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        bean.state = CommonStyle4ScanAppBean.SCAN_STATE_EXCEPTION
        opt.adapter.notifyItemChanged(opt.curScanPos)
        var lastVisibleItemPosition = opt.layoutManager.findLastVisibleItemPosition()
        // Scrolls only past the first item and while rows remain below; e.g. with 10 items and row
        // 6 last visible, it scrolls to row 7.
        if (opt.curScanPos > 0 && lastVisibleItemPosition < opt.adapter.itemCount - 1) {
            lastVisibleItemPosition += 1
            opt.recyclerView?.smoothScrollToPosition(lastVisibleItemPosition)
        }
        // Advanced before continueScan so the next step reads the following position.
        opt.curScanPos += 1
        opt.continueScan()
    }
}
