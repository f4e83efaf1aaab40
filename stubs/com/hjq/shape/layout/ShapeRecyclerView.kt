// Replacement for the shape view library's ShapeRecyclerView (not served by any registry): a RecyclerView whose
// background is drawn by its ShapeDrawableBuilder.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.builder.ShapeDrawableBuilder

open class ShapeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}
