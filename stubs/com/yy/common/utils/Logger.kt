// Replacement for the common utils library's Logger (not served by any registry): writes to
// android.util.Log.
package com.yy.common.utils

import android.util.Log

object Logger {
    @JvmStatic fun d(tag: String?, msg: String?) { Log.d(tag, msg ?: "") }
    @JvmStatic fun e(tag: String?, msg: String?) { Log.e(tag, msg ?: "") }
    @JvmStatic fun log(tag: String?, msg: String?) { Log.i(tag, msg ?: "") }
    @JvmStatic fun debug(tag: String?, msg: String?) { Log.d(tag, msg ?: "") }
}
