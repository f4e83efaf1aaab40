// Stand-in for the ad SDK's DefaultYoyoAdCallback: a callback with empty bodies.
package com.yoyo.ad.main

import com.yoyo.ad.bean.SdkInfo

open class DefaultYoyoAdCallback : YoYoAd.Callback {
    override fun adFail(info: SdkInfo, interval: Int, time: Long, errorMsg: String) {}
    override fun adDismissed(info: SdkInfo, interval: Int, time: Long) {}
    override fun adShow(info: SdkInfo, interval: Int, time: Long) {}
}
