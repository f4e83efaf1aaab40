/*
 * Second step of the blood-pressure guide: shows its layout, reports one show event and closes
 * when the done button is tapped.
 */
package xxx.a.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import xxx.R
import xxx.a.quick.base.ui.CleanBaseActivity
import xxx.report.YReportUtils
import xxx.widget.ShapeAnimButton

/**
 * 血压功能引导的下一步
 */
class PageBanner2Activity : CleanBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blood_pressure_page_banner2)
        // The extra defaults to false when absent, so a start that skips start() reports "false"
        // as ad_request_end.
        YReportUtils.OΟο0ο.ΟOo0ο(
            "ia_universal_face_show", mapOf(
                "show_type" to "引导_下一步",
                "from" to "引导_核心功能",
                "ad_request_end" to intent.getBooleanExtra(AD_REQUEST_END, false).toString()
            )
        )
        findViewById<ShapeAnimButton>(R.id.btn_done).setOnClickListener { finish() }
    }

    companion object {
        const val AD_REQUEST_END = "ad_request_end"

        fun start(activity: AppCompatActivity, adRequestEnd: Boolean) {
            // The flag travels as an extra under AD_REQUEST_END and is read back under the same
            // key in onCreate.
            activity.startActivity(Intent(activity, PageBanner2Activity::class.java).putExtra(AD_REQUEST_END, adRequestEnd))
        }
    }
}
