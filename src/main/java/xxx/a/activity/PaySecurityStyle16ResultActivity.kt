/*
 * Shows the style-16 payment-security result screen. onCreate inflates the layout, and initViews
 * sizes the header spacer, wires the back button, shows the title and subhead extras, forwards
 * clean_type and requests the native ad card. After that, the status bar turns violet with light
 * icons. noticeType is the link between mExtraBean and the ad position.
 */
package xxx.a.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.legacy.widget.Space

import com.blankj.utilcode.util.BarUtils
import com.hjq.shape.layout.ShapeLinearLayout

import xxx.R
import xxx.interfaces.ProgressView
import xxx.interfaces.WakeSplashActivity
import xxx.ktext.singleClick
import xxx.utils.AdManager

class PaySecurityStyle16ResultActivity : BaseCleanResultActivity(), WakeSplashActivity,
    ProgressView {

    private var noticeType: String = "unknown"


    companion object {
        private const val TAG = "NetworkSpeedMesusreStyle15ResultDetailActivity"
    }

    // 初始化视图
    private fun initViews() {
        // 状态栏高度适配
        val statusBarHeight = Math.max(
            BarUtils.getStatusBarHeight(),
            resources.getDimensionPixelSize(R.dimen.dp_24)
        )
        // If the status bar reports a height below the dp_24 dimension, the spacer uses dp_24
        // instead.
        findViewById<Space>(R.id.ac_download_result_title).layoutParams.height =
            statusBarHeight

        // 设置点击事件
        findViewById<ImageView>(R.id.top_return)?.singleClick { finish() }

        cleanType = intent.getIntExtra("clean_type", -1)
        // Missing title or subhead extras come back null and leave the views without text.
        val mTitle = intent.getStringExtra("title")
        val mSubhead = intent.getStringExtra("subhead")


        findViewById<TextView>(R.id.title).text = mTitle
        findViewById<TextView>(R.id.subhead).text = mSubhead
        setCleanType(cleanType)


        // Read before the ad call on the next step, which passes it to getAdPosition.
        noticeType = mExtraBean.noticeType

        // 显示广告
        showResultAdCard()


    }


    // 应用状态栏样式
    private fun applyStatusBarStyle() {
        // 设置状态栏颜色 #8155FF
        BarUtils.setStatusBarColor(this, Color.parseColor("#8155FF"))

        // 状态栏使用浅色字体
        BarUtils.setStatusBarLightMode(this, false) // true=黑色字体
    }

    // 生命周期方法
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, because every findViewById there looks up views
        // in it.
        setContentView(R.layout.activity_pay_security_result_16)
        initViews()
        applyStatusBarStyle()

    }


    override fun onDestroy() {
        super.onDestroy()

    }

    override fun showResultAdCard() {
        // Without an extra bean, the card goes to the fixed position 176; otherwise the position
        // is looked up with 3 and noticeType.
        AdManager.showAdCard(
            this,
            if (mExtraBean != null) {
                AdManager.getAdPosition(
                    3,
                    noticeType
                )
            } else 176,
            findViewById<ShapeLinearLayout>(R.id.ll_result_native_ad),
            true,
        )
    }


}
