/*
 * Draws a solid-coloured horizontal strip beneath each child of a RecyclerView. getItemOffsets
 * reserves dividerHeight pixels under every item, and onDrawOver paints a rectangle of that height
 * into the gap. The rectangle spans the list's width inside its left and right padding. Sizes and
 * colour are read from resources once, at construction, and the same Paint is reused on every
 * frame.
 */
package xxx.fragment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import xxx.R

class CustomDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val dividerHeight: Int = context.resources.getDimensionPixelSize(R.dimen.divider_height)
    private val dividerWidth: Int = context.resources.getDimensionPixelSize(R.dimen.divider_width)
    private val dividerPaint: Paint = Paint()

    init {
        dividerPaint.color = context.resources.getColor(R.color.divider_color)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom is set, so items get no extra space on other sides; with a
        // divider_height of 2px, each row's slot grows by 2px.
        outRect.bottom = dividerHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // Draw a divider directly below each visible child
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The strip fills the dividerHeight gap that getItemOffsets leaves below the child.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerHeight
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), dividerPaint)
        }
    }
}
