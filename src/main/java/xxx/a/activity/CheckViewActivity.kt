/*
 * Shows a screen whose whole content is a view built by reflection: start puts the view class's
 * name in the extra, and onCreate loads that class.
 */
package xxx.a.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** Shows the check view whose class is named by the "view" extra. */
class CheckViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra throws at !!, and a class without a one-argument Context constructor
        // throws at getConstructor.
        val type = Class.forName(intent.getStringExtra("view")!!)
        setContentView(type.getConstructor(Context::class.java).newInstance(this) as View)
    }

    companion object {
        fun start(context: Context, view: Class<out View>) =
            context.startActivity(Intent(context, CheckViewActivity::class.java).putExtra("view", view.name))
    }
}
