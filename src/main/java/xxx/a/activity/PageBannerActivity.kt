/*
 * Shows a two-page guide in a ViewPager2, requests an ad for position 268 when created, and lets
 * the user either go on to PageBanner2Activity or leave through the back button or the back key.
 * The result of the ad request is kept in ad_request_end and passed to the next screen when the
 * open button is pressed. Both ways back first try to show an ad through tryShowAd. If an ad
 * shows, adCallback finishes the activity when the ad is dismissed; otherwise an AdCloseEvent is
 * posted and the activity finishes at once. Page changes send report events and recolour the two
 * indicator dots.
 */
package xxx.a.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.hjq.shape.view.ShapeView
import com.yoyo.ad.bean.SdkInfo
import com.yoyo.ad.main.DefaultYoyoAdCallback
import com.yoyo.ad.main.YoYoAd
import com.yoyo.common.utils.YLog
import com.yy.common.utils.Logger

import org.greenrobot.eventbus.EventBus
import org.libpag.PAGFile
import org.libpag.PAGView

import xxx.a.quick.base.ui.CleanBaseActivity
import xxx.constant.AdConstants
import xxx.data.CleanAdConfigBean
import xxx.event.AdCloseEvent
import xxx.fragment.PageBannerFragment
import xxx.interfaces.WakeSplashActivity
import xxx.report.YReportUtils
import xxx.utils.AdRequestCallback
import xxx.utils.AdManager
import xxx.widget.ShapeAnimButton
import xxx.R

/**
 * 血压功能引导页
 */
class PageBannerActivity : CleanBaseActivity(), WakeSplashActivity {

    /**
     * 广告是否加载结束
     */
    var ad_request_end = false

    /**
     * Holds the guide pages. initViewAndListener fills it with page 1 at position 0 and page 2 at
     * position 1, and the adapter gives out these stored instances, so the pager has
     * fragments.size items.
     */
    var fragments: MutableList<Fragment> = mutableListOf()

    /**
     * 广告回掉接口
     */
    private val adCallback: YoYoAd.Callback = object : DefaultYoyoAdCallback() {
        // Failure and show need no handling here; only dismissal changes the screen.
        override fun adFail(info: SdkInfo, interval: Int, time: Long, errorMsg: String) {

        }

        // Finishing here is what closes the screen after a back press that showed an ad, because
        // both back paths skip finish() when tryShowAd returns true.
        override fun adDismissed(info: SdkInfo, interval: Int, time: Long) {
            finish()
        }

        override fun adShow(info: SdkInfo, interval: Int, time: Long) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blood_pressure_page_banner)
        // Until onRequestEnd runs, ad_request_end stays false, and false is then what
        // PageBanner2Activity receives if the open button is pressed first.
        requestAd()
        initViewAndListener()

        val btn = findViewById<ShapeAnimButton>(R.id.btn_Open)
        btn?.playAnim(2, -1)
        BarUtils.setStatusBarColor(this, Color.parseColor("#FFC8DEFF"))
    }

    /**
     * 请求广告
     */
    private fun requestAd() {
        // The numeric arguments and the position list go to AdManager unchanged; mExtraBean is
        // also read in tryShowAd for its noticeType.
        AdManager.requestAd(this, 3, 268, -1, "血压功能引导", listOf(5, 2)
            , mExtraBean, object : AdRequestCallback() {
                override fun onRequestEnd(
                    success: Boolean,
                    ads: MutableList<YoYoAd>?,
                    neededAdPosition: SdkInfo?,
                    cplusErrorCode: String?,
                    advertConfigPostID: Long,
                    advertConfigPostideTitle: String?,
                    adConfigBean: CleanAdConfigBean?,
                    noticeType: Int
                ) {
                    super.onRequestEnd(
                        success,
                        ads,
                        neededAdPosition,
                        cplusErrorCode,
                        advertConfigPostID,
                        advertConfigPostideTitle,
                        adConfigBean,
                        noticeType
                    )
                    // An AdCloseEvent for 268 is posted whether the request succeeded or failed,
                    // but only success is stored, so a failed request leaves ad_request_end false.
                    EventBus.getDefault().post(AdCloseEvent(false, 268))
                    ad_request_end = success
                }
            })

    }

    private fun initViewAndListener() {
        fragments.add(PageBannerFragment.newInstance(1))
        fragments.add(PageBannerFragment.newInstance(2))
        // createFragment returns the instances already kept in fragments rather than building new
        // ones.
        findViewById<ViewPager2>(R.id.view_pager).adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = fragments[position]

            override fun getItemCount(): Int = fragments.size
        }

        // This listener only reports an exposure event; a second listener registered below updates
        // the dots, and ViewPager2 calls both on each page change. Position 0 is reported as 引导_预警
        // and any other position as 引导_血压.
        findViewById<ViewPager2>(R.id.view_pager)?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    YReportUtils.OΟο0ο.ΟOo0ο(
                        "ia_universal_face_show", mapOf(
                            "show_type" to "引导_预警",
                            "from" to "引导_核心功能",
                            "ad_request_end" to "false"
                        )
                    )
                } else {
                    YReportUtils.OΟο0ο.ΟOo0ο(
                        "ia_universal_face_show", mapOf(
                            "show_type" to "引导_血压",
                            "from" to "引导_核心功能",
                            "ad_request_end" to "false"
                        )
                    )
                }
            }
        })

        // The click report chooses show_type from the current page by the same rule as the
        // exposure report. The next guide screen is then opened with the ad request result and
        // this one closes.
        findViewById<ShapeAnimButton>(R.id.btn_Open).setOnClickListener {
            YReportUtils.OΟο0ο.ΟOo0ο(
                "ia_universal_face_click", mapOf(
                    if (findViewById<ViewPager2>(R.id.view_pager).currentItem == 0) "show_type" to "引导_预警" else {
                        "show_type" to "引导_血压"
                    },
                    "from" to "引导_核心功能",
                    "ad_request_end" to "false",
                    "selection_name" to "无"
                )
            )
            PageBanner2Activity.start(this, ad_request_end)
            finish()
        }

        // The click is reported before the ad attempt, so it is logged whether or not an ad
        // appears.
        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            otherClickEvents("返回按钮")
            if (!tryShowAd()) {
                EventBus.getDefault().post(AdCloseEvent(false, 268))
                finish()
            }
        }

        findViewById<ViewPager2>(R.id.view_pager)?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Logger.d(
                    TAG,
                    "method = onPageSelected, position = $position"
                )
                if (position == 0) {
                    // On page 0 selected_point gets the darker alpha 0x66 and unselected_point the
                    // lighter 0x1A; on page 1 the colours swap, so the two view ids stand for
                    // positions, not for the selected state.
                    findViewById<ShapeView>(R.id.selected_point).shapeDrawableBuilder.setSolidColor(Color.parseColor("#66000000"))
                        .intoBackground()
                    findViewById<ShapeView>(R.id.unselected_point).shapeDrawableBuilder.setSolidColor(Color.parseColor("#1A000000"))
                        .intoBackground()
                } else {
                    findViewById<ShapeView>(R.id.selected_point).shapeDrawableBuilder.setSolidColor(Color.parseColor("#1A000000"))
                        .intoBackground()
                    findViewById<ShapeView>(R.id.unselected_point).shapeDrawableBuilder.setSolidColor(Color.parseColor("#66000000"))
                        .intoBackground()
                }
            }
        })

        // The safe call skips the animation when the layout has no pag_view; when the view is
        // present it is made visible, loaded from the asset and played.
        findViewById<PAGView>(R.id.pag_view)?.let {
            it.visibility = View.VISIBLE
            val handPagFile = PAGFile.Load(assets, "tran_guide_clean_hand_animations.pag")
            it.composition = handPagFile
            it.setRepeatCount(-1)
            it.play()
        }
    }

    /**
     * 尝试显示广告
     * @return Boolean
     */
    private fun tryShowAd(): Boolean {
        // Returns AdManager's answer to whether an ad was shown for 268 in the back scene; the
        // false flag and adCallback are passed through unchanged.
        return AdManager.showAd(
            268, mExtraBean.noticeType,
            AdConstants.BACK_AD_SCENE, false, adCallback
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // If an ad shows, this returns false without calling super and without finishing,
            // leaving the close to adDismissed. If no ad shows, it posts the close event, reports
            // the key press, finishes and consumes the key. Other keys go to the default handling.
            KeyEvent.KEYCODE_BACK -> {
                val condition1 = tryShowAd()
                YLog.e("----condition1----$condition1")
                if (!condition1) {
                    EventBus.getDefault().post(AdCloseEvent(false, 268))
                    otherClickEvents("物理返回")
                    finish()
                    return true
                }
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 上报其他控件点击事件
     * @param click_button String
     */
    fun otherClickEvents(click_button: String) {
        // Uses the same page-0 rule for show_type as the other reports, and it reads the pager, so
        // it must only run after setContentView.
        YReportUtils.OΟο0ο.ΟOo0ο(
            "ia_universal_face_click_other",
            mapOf(
                if (findViewById<ViewPager2>(R.id.view_pager).currentItem == 0) "show_type" to "引导_预警" else "show_type" to "引导_血压",
                "from" to "引导_核心功能",
                "ad_show" to "false",
                "click_button" to click_button
            )
        )
    }

    companion object {
        const val TAG = "AgeSelectionActivity"
        fun start(activity: AppCompatActivity) {
            // The preference flag is written before the launch, so it is set even if the user
            // leaves this screen at once.
            SPUtils.getInstance().put("before_physical_examination_guidance", true)
            activity.startActivity(Intent(activity, PageBannerActivity::class.java))
        }
    }
}
