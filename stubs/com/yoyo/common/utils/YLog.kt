// Replacement for the common library's YLog (not served by any registry): writes to android.util.Log.
package com.yoyo.common.utils

import android.util.Log

object YLog {
    @JvmStatic fun e(msg: String) { Log.e("YLog", msg) }
}
