// Replacement for the common library's YDisplayUtils (not served by any registry).
package com.yoyo.common.utils

import android.content.res.Resources

object YDisplayUtils {
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
