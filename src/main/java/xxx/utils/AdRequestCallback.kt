/*
 * Base listener for the end of an ad request, with an empty default so a subclass overrides it
 * only where needed.
 */
package xxx.utils

import com.yoyo.ad.bean.SdkInfo
import com.yoyo.ad.main.YoYoAd
import xxx.data.CleanAdConfigBean

/** Told when an ad request ends, filled or not. */
open class AdRequestCallback {
    /**
     * AdManager passes success as true when at least one ad came back, and passes those ads.
     */
    open fun onRequestEnd(
        success: Boolean,
        ads: MutableList<YoYoAd>?,
        neededAdPosition: SdkInfo?,
        cplusErrorCode: String?,
        advertConfigPostID: Long,
        advertConfigPostideTitle: String?,
        adConfigBean: CleanAdConfigBean?,
        noticeType: Int
    ) {
    }
}
