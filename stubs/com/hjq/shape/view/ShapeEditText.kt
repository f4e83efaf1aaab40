// Replacement for the shape view library's ShapeEditText (not served by any registry): a EditText whose
// background is drawn by its ShapeDrawableBuilder.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.hjq.shape.builder.ShapeDrawableBuilder

open class ShapeEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}
