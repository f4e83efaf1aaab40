/*
 * Checks CustomDividerItemDecoration by drawing a laid-out three-row list onto a Canvas that
 * records only the rectangles painted in the divider colour. The test expects one strip directly
 * under each row, as tall as divider_height and spanning the padded width. With left padding 10
 * and right padding 20 on a 1080 px list, each strip runs from x 10 to 1060.
 */
package xxx.fragment

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import com.yy.common.utils.WifiUtils.DeviceBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xxx.R
import xxx.adapter.AntiRubbingNetResultStyle14Adapter
import xxx.adapter.app
import xxx.adapter.rows

@RunWith(RobolectricTestRunner::class)
class CustomDividerItemDecorationTest {
    @Test
    fun drawsStripBelowEachRow() {
        val adapter = AntiRubbingNetResultStyle14Adapter(app)
        adapter.updateData(List(3) { DeviceBean() })
        val rows = rows(adapter)
        val rv = rows[0].parent as RecyclerView
        rv.setPadding(10, 0, 20, 0)
        rv.addItemDecoration(CustomDividerItemDecoration(app))
        val color = app.resources.getColor(R.color.divider_color, null)
        val strips = mutableListOf<RectF>()
        // Only drawRect is overridden, so any divider drawn through another Canvas call would not
        // be recorded.
        rv.draw(object : Canvas() {
            override fun drawRect(l: Float, t: Float, r: Float, b: Float, paint: Paint) {
                if (paint.color == color) strips += RectF(l, t, r, b)
            }
        })
        val h = app.resources.getDimensionPixelSize(R.dimen.divider_height)
        assertEquals(rows.map { RectF(10f, it.bottom.toFloat(), 1060f, it.bottom.toFloat() + h) }, strips)
    }
}
