package xxx.a.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import xxx.data.NoticeBean
import xxx.constant.Constants
import xxx.service.MindCleanService

/**
 * The app's start: one button for each screen, view and page of the app.
 */
class LauncherActivity : AppCompatActivity() {

    /** Each entry: the button's text and what it opens. */
    private val entries: List<Pair<String, () -> Unit>> by lazy {
        listOf<Pair<String, () -> Unit>>(
            "历史上的今天" to { startActivity(Intent(this, TodayInHistoryActivity::class.java)) },
            "通知弹窗" to { TopWithAdDialogActivity2.startActivity(NoticeBean().apply { displayApps = listOf(packageName) }, 1) },
            "全盘扫描" to { startService(Intent(this, MindCleanService::class.java).setAction(Constants.scanAllAction)) },
            "Pay security check 13" to { startActivity(Intent(this, PaySecurityProtectionStyle13Activity::class.java)) },
            "Pay security check 14" to { startActivity(Intent(this, PaySecurityProtectionStyle14Activity::class.java)) },
            "Signal enhancement check 17" to { startActivity(Intent(this, SignalEnhancementStyle17Activity::class.java)) },
            "Network analysis check" to { startActivity(Intent(this, NetworkAnalysisActivity::class.java)) },
            "Pay security result 15" to { startActivity(Intent(this, PaySecurityStyle15ResultActivity::class.java).putExtra("clean_type", 15).putExtra("title", "Payment is safe").putExtra("subhead", "5 items checked, no risk")) },
            "Pay security result 16" to { startActivity(Intent(this, PaySecurityStyle16ResultActivity::class.java).putExtra("clean_type", 16).putExtra("title", "Payment protected").putExtra("subhead", "6 risks checked")) },
            "Pay security result 17" to { startActivity(Intent(this, PaySecurityStyle17ResultActivity::class.java).putExtra("clean_type", 17).putExtra("title", "Signal enhanced").putExtra("subhead", "4 items optimized")) },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        entries.forEach { (label, open) ->
            list.addView(Button(this).apply {
                text = label
                setOnClickListener { open() }
            })
        }
        setContentView(ScrollView(this).apply {
            addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }
}
