package xxx.ktext

import android.view.View
import com.blankj.utilcode.util.BarUtils

private const val SINGLE_CLICK_INTERVAL = 500L

/** Click listener that lets through one click per interval, so a double tap acts once. */
fun <T : View> T.singleClick(interval: Long = SINGLE_CLICK_INTERVAL, block: (T) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}

/** Pads the view's top by the status bar height, so its content sits below the bar. */
fun View.adjustLayout() {
    setPadding(paddingLeft, paddingTop + BarUtils.getStatusBarHeight(), paddingRight, paddingBottom)
}
