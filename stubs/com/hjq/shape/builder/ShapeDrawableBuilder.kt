// Replacement for the shape view library's ShapeDrawableBuilder (not served by any registry):
// builds a GradientDrawable from the colours, stroke and radius set, and makes it the view's
// background.
package com.hjq.shape.builder

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Keeps shape settings and, on intoBackground, sets the view's background to a new rectangle
 * GradientDrawable with one corner radius; setSolidColor clears any solid gradient, and angles
 * wrap mod 360, so -90 gives TOP_BOTTOM and 45 gives LEFT_RIGHT.
 */
class ShapeDrawableBuilder(private val view: View) {
    private var solidColor = 0
    private var strokeColor = 0
    private var strokeSize = 0
    private var radius = 0f
    private var solidGradientColors: IntArray? = null
    private var strokeGradientColors: IntArray? = null
    private var solidGradientOrientation = 0
    private var strokeGradientOrientation = 0

    fun setSolidColor(color: Int) = apply { solidColor = color; solidGradientColors = null }
    fun setStrokeColor(color: Int) = apply { strokeColor = color; strokeGradientColors = null }
    fun setStrokeSize(size: Int) = apply { strokeSize = size }
    fun setRadius(radius: Float) = apply { this.radius = radius }
    fun setSolidGradientColors(startColor: Int, endColor: Int) = apply { solidGradientColors = intArrayOf(startColor, endColor) }
    fun setSolidGradientOrientation(angle: Int) = apply { solidGradientOrientation = angle }
    fun setStrokeGradientColors(startColor: Int, endColor: Int) = apply { strokeGradientColors = intArrayOf(startColor, endColor) }
    fun setStrokeGradientOrientation(angle: Int) = apply { strokeGradientOrientation = angle }

    private fun buildBackgroundDrawable(): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = radius
        val gradient = solidGradientColors
        if (gradient != null) {
            orientation = orientationOf(solidGradientOrientation)
            colors = gradient
        } else {
            setColor(solidColor)
        }
        // GradientDrawable strokes in one colour: a stroke gradient is drawn in its start colour.
        if (strokeSize > 0) setStroke(strokeSize, strokeGradientColors?.get(0) ?: strokeColor)
    }

    fun intoBackground() {
        view.background = buildBackgroundDrawable()
    }

    private fun orientationOf(angle: Int) = when (((angle % 360) + 360) % 360) {
        90 -> GradientDrawable.Orientation.BOTTOM_TOP
        180 -> GradientDrawable.Orientation.RIGHT_LEFT
        270 -> GradientDrawable.Orientation.TOP_BOTTOM
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }
}
