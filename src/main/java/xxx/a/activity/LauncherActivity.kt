package xxx.a.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import xxx.R

/**
 * The app's start: one button for each screen, view and page of the app.
 */
class LauncherActivity : AppCompatActivity() {

    /** Each entry: the button's text and what it opens. */
    private val entries: List<Pair<String, () -> Unit>> by lazy {
        listOf<Pair<String, () -> Unit>>(
            "血压功能引导" to { PageBannerActivity.start(this) },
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
