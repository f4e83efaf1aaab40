// Stand-in for the ad SDK's YoYoAd (the real SDK is not served by any registry). It serves no
// ad: every request ends unfilled, so no YoYoAd is ever handed out.
package com.yoyo.ad.main

import android.os.Handler
import android.os.Looper
import com.yoyo.ad.bean.SdkInfo

interface YoYoAd {
    fun show(callback: Callback)

    interface Callback {
        fun adFail(info: SdkInfo, interval: Int, time: Long, errorMsg: String)
        fun adDismissed(info: SdkInfo, interval: Int, time: Long)
        fun adShow(info: SdkInfo, interval: Int, time: Long)
    }

    companion object {
        private const val NO_FILL = "no fill: the ad SDK stand-in serves no ad"

        /** Requests ads for a position; the answer comes on the main thread and is always unfilled. */
        @JvmStatic
        fun load(position: Int, count: Int, listener: (ads: List<YoYoAd>, info: SdkInfo, error: String?) -> Unit) {
            Handler(Looper.getMainLooper()).post { listener(emptyList(), SdkInfo(), NO_FILL) }
        }
    }
}
