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
