package xxx.a.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import xxx.R
import xxx.fragment.CwzzsFineFragment
import xxx.fragment.CwzzsHomeFragment
import xxx.fragment.CwzzsInquireFragment
import xxx.fragment.CwzzsTelephoneFragment

/**
 * The app's start: one button for each screen, view and page of the app.
 */
class LauncherActivity : AppCompatActivity() {

    /** Each entry: the button's text and what it opens. */
    private val entries: List<Pair<String, () -> Unit>> by lazy {
        listOf<Pair<String, () -> Unit>>(
            "交通助手" to { CwzzsPageActivity.start(this, CwzzsHomeFragment::class.java) },
            "交管罚款" to { CwzzsPageActivity.start(this, CwzzsFineFragment::class.java) },
            "车牌查询" to { CwzzsPageActivity.start(this, CwzzsInquireFragment::class.java) },
            "交通电话" to { CwzzsPageActivity.start(this, CwzzsTelephoneFragment::class.java) },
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
