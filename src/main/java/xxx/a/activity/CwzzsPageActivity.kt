package xxx.a.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import xxx.utils.FragmentUtils

/** Shows the fragment page named by the "fragment" extra as the whole screen. */
class CwzzsPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(EXTRA)!!)
        FragmentUtils.getInstance().replaceFragment(this, android.R.id.content, page)
    }

    companion object {
        private const val EXTRA = "fragment"

        fun start(context: Context, page: Class<out Fragment>) =
            context.startActivity(Intent(context, CwzzsPageActivity::class.java).putExtra(EXTRA, page.name))
    }
}
