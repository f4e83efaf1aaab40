/*
 * Builds a scrolling column of buttons in code, with no layout resource, one button per entry and
 * in the same order. Each button runs its entry's lambda. The lambdas reach their targets in four
 * ways: plain activity intents, the start helpers of CwzzsPageActivity for fragment pages and of
 * CheckViewActivity for standalone views, and a MindCleanService start with the scan-all action.
 * The result entries also pass clean_type, title and subhead extras with fixed texts.
 */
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
import xxx.fragment.CwzzsFineFragment
import xxx.fragment.CwzzsHomeFragment
import xxx.fragment.CwzzsInquireFragment
import xxx.fragment.CwzzsTelephoneFragment
import xxx.view.CommonStyle11CleaningViewBatteryHealth
import xxx.view.CommonStyle11CleaningViewFraudPreventionCheck
import xxx.view.CommonStyle12ScanningViewUpdateVirusReservoir
import xxx.view.CommonStyle4ScanningViewPowerOpt

/**
 * The app's start: one button for each screen, view and page of the app.
 */
class LauncherActivity : AppCompatActivity() {

    /** Each entry: the button's text and what it opens. */
    private val entries: List<Pair<String, () -> Unit>> by lazy {
        listOf<Pair<String, () -> Unit>>(
            "历史上的今天" to { startActivity(Intent(this, TodayInHistoryActivity::class.java)) },
            "通知弹窗" to {
                // The notice is empty apart from displayApps, which holds only this app's own
                // package.
                TopWithAdDialogActivity2.startActivity(NoticeBean().apply { displayApps = listOf(packageName) }, 1)
            },
            "全盘扫描" to { startService(Intent(this, MindCleanService::class.java).setAction(Constants.scanAllAction)) },
            "支付安全检测13" to { startActivity(Intent(this, PaySecurityProtectionStyle13Activity::class.java)) },
            "支付安全检测14" to { startActivity(Intent(this, PaySecurityProtectionStyle14Activity::class.java)) },
            "信号增强检测17" to { startActivity(Intent(this, SignalEnhancementStyle17Activity::class.java)) },
            "网络分析" to { startActivity(Intent(this, NetworkAnalysisActivity::class.java)) },
            "支付安全结果15" to {
                // The clean_type extra matches the number in the entry's label, 15 here; 16 and 17
                // below follow the same rule.
                startActivity(
                    Intent(this, PaySecurityStyle15ResultActivity::class.java)
                        .putExtra("clean_type", 15)
                        .putExtra("title", "支付环境安全")
                        .putExtra("subhead", "已检测5项，未发现风险")
                )
            },
            "支付安全结果16" to {
                startActivity(
                    Intent(this, PaySecurityStyle16ResultActivity::class.java)
                        .putExtra("clean_type", 16)
                        .putExtra("title", "支付已受保护")
                        .putExtra("subhead", "已检测6项风险")
                )
            },
            "支付安全结果17" to {
                startActivity(
                    Intent(this, PaySecurityStyle17ResultActivity::class.java)
                        .putExtra("clean_type", 17)
                        .putExtra("title", "信号已增强")
                        .putExtra("subhead", "已优化4项")
                )
            },
            "交通助手" to { CwzzsPageActivity.start(this, CwzzsHomeFragment::class.java) },
            "交管罚款" to { CwzzsPageActivity.start(this, CwzzsFineFragment::class.java) },
            "车牌查询" to { CwzzsPageActivity.start(this, CwzzsInquireFragment::class.java) },
            "交通电话" to { CwzzsPageActivity.start(this, CwzzsTelephoneFragment::class.java) },
            "防诈骗检测" to { CheckViewActivity.start(this, CommonStyle11CleaningViewFraudPreventionCheck::class.java) },
            "电池健康检测" to { CheckViewActivity.start(this, CommonStyle11CleaningViewBatteryHealth::class.java) },
            "病毒库更新" to { CheckViewActivity.start(this, CommonStyle12ScanningViewUpdateVirusReservoir::class.java) },
            "省电优化" to { CheckViewActivity.start(this, CommonStyle4ScanningViewPowerOpt::class.java) },
            "血压功能引导" to { PageBannerActivity.start(this) },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Buttons are added in list order, so reordering entries reorders the screen.
        entries.forEach { (label, open) ->
            list.addView(Button(this).apply {
                text = label
                // The lambdas open other pages without finishing this activity, so back returns to
                // the list.
                setOnClickListener { open() }
            })
        }
        setContentView(ScrollView(this).apply {
            // The column wraps its height inside the ScrollView, which lets it scroll once there
            // are more buttons than fit on screen.
            addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }
}
