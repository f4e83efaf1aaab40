package xxx.a.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import xxx.R
import xxx.ktext.adjustLayout
import xxx.utils.FragmentUtils

/** Shows the fragment page named by the "fragment" extra as the whole screen. */
class CwzzsPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pages colour the status bar, which lays the window out under it: the container keeps
        // the page below the bar.
        setContentView(FrameLayout(this).apply {
            id = R.id.fl_container
            adjustLayout()
        })
        val page = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(EXTRA)!!)
        FragmentUtils.getInstance().replaceFragment(this, R.id.fl_container, page)
    }

    companion object {
        private const val EXTRA = "fragment"

        fun start(context: Context, page: Class<out Fragment>) =
            context.startActivity(Intent(context, CwzzsPageActivity::class.java).putExtra(EXTRA, page.name))
    }
}
