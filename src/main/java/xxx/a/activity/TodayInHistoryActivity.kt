/*
 * Hosts a TodayInHistoryFragment in the notice layout with its is_paper argument set to false,
 * adjusts the optional today-in-history container, and switches the status bar out of light mode.
 */
package xxx.a.activity

import android.os.Bundle
import android.widget.RelativeLayout

import com.blankj.utilcode.util.BarUtils

import xxx.R
import xxx.fragment.TodayInHistoryFragment
import xxx.ktext.adjustLayout
import xxx.utils.FragmentUtils

class TodayInHistoryActivity : BaseFinishIntentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice)
        val todayHistoryFragment = TodayInHistoryFragment()
        val bundle = Bundle()
        // The safe call skips adjustLayout when this layout has no such view.
        findViewById<RelativeLayout>(R.id.rl_today_in_his)?.also {
            it.adjustLayout()
        }
        bundle.putBoolean("is_paper", false)
        // Arguments must be attached before replaceFragment hands the fragment over.
        todayHistoryFragment.arguments = bundle
        FragmentUtils.getInstance().replaceFragment(this, R.id.fl_container, todayHistoryFragment)
        BarUtils.setStatusBarLightMode(this, false)
    }
}
