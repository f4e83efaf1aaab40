package xxx.a.activity

import androidx.appcompat.app.AppCompatActivity

/** A page that can be opened on its own (e.g. from a notice): finishing it as the last page of its task opens the app's start. */
open class BaseFinishIntentActivity : AppCompatActivity() {
    override fun finish() {
        if (isTaskRoot) packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        super.finish()
    }
}
