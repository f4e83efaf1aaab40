package xxx.a.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import xxx.R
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
            "Fraud prevention check" to { CheckViewActivity.start(this, CommonStyle11CleaningViewFraudPreventionCheck::class.java) },
            "Battery health check" to { CheckViewActivity.start(this, CommonStyle11CleaningViewBatteryHealth::class.java) },
            "Virus database update" to { CheckViewActivity.start(this, CommonStyle12ScanningViewUpdateVirusReservoir::class.java) },
            "Power optimisation scan" to { CheckViewActivity.start(this, CommonStyle4ScanningViewPowerOpt::class.java) },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(this).apply { text = getString(R.string.app_name) })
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
