/*
 * Shows the scan items from a string array and starts them one by one. On attach, continueScan
 * marks the bean at curScanPos as SCAN_STATE_SCANNING, refreshes that row and starts an animation
 * whose StartCheckAnimatorListener gets the bean and this view. The adapter reads each row's name
 * and state through the lambda.
 */
package xxx.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import xxx.R
import xxx.data.CommonStyle4ScanAppBean

class CommonStyle4ScanningViewPowerOpt @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val items = resources.getStringArray(R.array.power_opt_items).map { CommonStyle4ScanAppBean(it) }
    val adapter = CheckItemAdapter(items, R.string.check_power_drain, R.color.check_exception) { it.name to it.state }
    var curScanPos = 0
    val layoutManager = LinearLayoutManager(context)
    var recyclerView: RecyclerView? = RecyclerView(context).also {
        it.layoutManager = layoutManager
        it.adapter = adapter
        addView(it)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The compare is against the literal 0 rather than a named state constant. An empty array
        // makes first() throw.
        if (items.first().state == 0) continueScan()
    }

    fun continueScan() {
        // When curScanPos is beyond the list, getOrNull gives null and the scan stops quietly.
        val bean = items.getOrNull(curScanPos) ?: return
        bean.state = CommonStyle4ScanAppBean.SCAN_STATE_SCANNING
        adapter.notifyItemChanged(curScanPos)
        startCheckAnimation(StartCheckAnimatorListener(bean, this))
    }
}
