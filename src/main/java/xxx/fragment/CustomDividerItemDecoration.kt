package xxx.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView
import xxx.R

class CustomDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val dividerHeight: Int = context.resources.getDimensionPixelSize(R.dimen.divider_height)
    private val dividerWidth: Int = context.resources.getDimensionPixelSize(R.dimen.divider_width)
    private val dividerPaint: Paint = Paint()

    init {
        dividerPaint.color = context.resources.getColor(R.color.divider_color)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The strip spans only the width inside the parent's padding.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // Draw a divider directly below each visible child
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Drawn in onDrawOver with no item offsets reserved, so this strip covers whatever
            // lies below the child, e.g. the top dividerHeight pixels of the next row.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerHeight
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), dividerPaint)
        }
    }
}
