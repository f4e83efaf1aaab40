// Replacement for the common utils library's DpUtils (not served by any registry).
package com.yy.common.utils

import android.content.Context
import android.content.res.Resources

object DpUtils {
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
