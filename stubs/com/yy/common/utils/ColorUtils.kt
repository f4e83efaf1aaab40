// Replacement for the common utils library's ColorUtils (not served by any registry).
package com.yy.common.utils

import android.graphics.Color

object ColorUtils {
    @JvmField
    val instance: ColorUtils = this

    fun parseColor(color: String?): Int = Color.parseColor(color)

    /** Parses the colour, or the default when it is empty or not a colour. */
    fun parseColorOrDefault(color: String?, defaultColor: String): Int =
        try { Color.parseColor(color) } catch (e: Exception) { Color.parseColor(defaultColor) }
}
