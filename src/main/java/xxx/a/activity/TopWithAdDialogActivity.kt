/*
 * Base of the notice dialog pages. The subclass supplies the layout, and onCreate reads startWay,
 * wires the close control and fills the app row. It then asks AdManager for an ad card at the
 * position that getAdPosition derives from 3 and the notice type.
 */
package xxx.a.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yy.common.utils.Logger
import xxx.R
import xxx.a.quick.base.ui.CleanBaseActivity
import xxx.data.NoticeBean
import xxx.ktext.singleClick
import xxx.utils.AdManager

/** Dialog page of a notice: the notice's app (icon and name), an ad slot and a close control. */
abstract class TopWithAdDialogActivity : CleanBaseActivity() {
    protected var startWay = 0

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        startWay = intent.getIntExtra("startWay", 0)
        Logger.d("TopWithAdDialogActivity", "startWay = $startWay, notice = ${mExtraBean.noticeType}")
        findViewById<View>(R.id.tv_close).singleClick { finish() }
        // mExtraBean is already set here, because CleanBaseActivity reads the notice extra before
        // calling its own super.onCreate.
        updateView(mExtraBean)
        AdManager.showAdCard(this, AdManager.getAdPosition(3, mExtraBean.noticeType), findViewById(R.id.fl_ad), true)
    }

    open fun updateView(noticeBean: NoticeBean) {
        val app = noticeBean.userAppInfoBean
        // A notice without app info clears the icon and leaves the name empty.
        findViewById<ImageView>(R.id.iv_app_icon).setImageDrawable(app?.icon)
        findViewById<TextView>(R.id.tv_app_name).text = app?.appName
    }
}
