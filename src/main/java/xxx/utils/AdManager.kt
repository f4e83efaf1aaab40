package xxx.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.yoyo.ad.main.DefaultYoyoAdCallback
import com.yoyo.ad.main.YoYoAd
import com.yy.common.utils.Logger
import xxx.data.CleanAdConfigBean
import xxx.data.NoticeBean

/**
 * Requests ads from the ad SDK, keeps the loaded ones per position and shows them.
 */
object AdManager {
    private const val TAG = "AdManager"

    /** The result card's position. */
    private const val RESULT_CARD_POSITION = 176

    private val loadedAds = mutableMapOf<Int, MutableList<YoYoAd>>()

    @JvmStatic
    fun requestAd(
        activity: Activity, adType: Int, position: Int, advertConfigPostID: Long, title: String,
        sources: List<Int>, extraBean: NoticeBean?, callback: AdRequestCallback?
    ) {
        Logger.d(TAG, "requestAd position = $position, sources = $sources, notice = ${extraBean?.noticeType}")
        YoYoAd.load(position, 1) { ads, info, error ->
            if (ads.isNotEmpty()) loadedAds.getOrPut(position) { mutableListOf() }.addAll(ads)
            if (!activity.isFinishing) {
                callback?.onRequestEnd(
                    ads.isNotEmpty(), ads.toMutableList(), info, error, advertConfigPostID, title,
                    CleanAdConfigBean(), adType
                )
            }
        }
    }

    /** Shows an ad loaded for the position; false when there is none. */
    @JvmStatic
    fun showAd(position: Int, noticeType: String, scene: String, autoClose: Boolean, callback: YoYoAd.Callback): Boolean {
        val ad = loadedAds[position]?.removeFirstOrNull() ?: return false
        Logger.d(TAG, "showAd position = $position, scene = $scene, notice = $noticeType")
        ad.show(callback)
        return true
    }

    /** Loads a card ad into the container; the container stays empty (and hidden when asked) without one. */
    @JvmStatic
    fun showAdCard(activity: Activity, position: Int, container: ViewGroup?, hideWhenEmpty: Boolean) {
        container ?: return
        container.removeAllViews()
        YoYoAd.load(position, 1) { ads, _, _ ->
            if (activity.isFinishing) return@load
            if (ads.isEmpty()) {
                if (hideWhenEmpty) container.visibility = View.GONE
            } else {
                ads[0].show(DefaultYoyoAdCallback())
            }
        }
    }

    @JvmStatic
    fun getAdPosition(adType: Int, noticeType: String): Int = RESULT_CARD_POSITION
}
