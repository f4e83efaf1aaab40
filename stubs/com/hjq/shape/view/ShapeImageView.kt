// Replacement for the shape view library's ShapeImageView (not served by any registry): a ImageView whose
// background is drawn by its ShapeDrawableBuilder.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.hjq.shape.builder.ShapeDrawableBuilder

open class ShapeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}
