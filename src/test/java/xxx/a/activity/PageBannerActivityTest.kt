/*
 * Opens the blood-pressure guide from its launcher entry and follows it to the second step. An
 * EventBus subscriber registered for each test records the position of every AdCloseEvent. The
 * tests check the saved guide flag, the ad-request extra, the page indicator colours as the pager
 * moves, and that the back button, the back key and the finish buttons each close their screen.
 */
package xxx.a.activity

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import xxx.R
import xxx.event.AdCloseEvent

@RunWith(RobolectricTestRunner::class)
class PageBannerActivityTest {
    /**
     * Filled by onAdClose for as long as this test instance is registered.
     */
    private val closed = mutableListOf<Int>()

    @Subscribe
    fun onAdClose(e: AdCloseEvent) { closed.add(e.position) }

    @Before fun register() = EventBus.getDefault().register(this)
    /**
     * Unregistering after each test keeps the default bus from holding old test instances or
     * sending events to them.
     */
    @After fun unregister() = EventBus.getDefault().unregister(this)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds the launcher, clicks the guide entry, builds the started activity with that intent
     * and drains the main looper so posted work and pager setup finish.
     */
    private fun openGuide(): PageBannerActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        find(launcher.window.decorView)!!.performClick()
        val intent = shadowOf(launcher).nextStartedActivity
        val guide = Robolectric.buildActivity(PageBannerActivity::class.java, intent).setup().get()
        idle()
        return guide
    }

    /**
     * Depth-first search for the first TextView whose text equals the label exactly. It returns
     * null when none is found.
     */
    private fun find(v: View): View? = if (v is TextView && v.text == "血压功能引导") v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    /**
     * Reads the solid fill of the dot's GradientDrawable background. color!! fails if the drawable
     * has no single colour state list.
     */
    private fun dot(a: PageBannerActivity, id: Int) = ((a.findViewById<View>(id).background as GradientDrawable).color!!.defaultColor)

    @Test
    fun guideRunsFromLauncherToNextStep() {
        val guide = openGuide()
        assertTrue(SPUtils.getInstance().getBoolean("before_physical_examination_guidance"))
        assertFalse(guide.ad_request_end)
        // Opening the guide posts exactly one AdCloseEvent, with position 268.
        assertEquals(listOf(268), closed)
        assertEquals("开启血压预警，异常早知道", guide.findViewById<TextView>(R.id.tv_page).text.toString())

        // On page 1 the selected dot takes 0x1A000000 and the other dot 0x66000000. Going back to
        // page 0 gives the selected dot 0x66000000, so the colours follow the current page.
        guide.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        idle()
        assertEquals(0x1A000000, dot(guide, R.id.selected_point))
        assertEquals(0x66000000, dot(guide, R.id.unselected_point))
        guide.findViewById<ViewPager2>(R.id.view_pager).currentItem = 0
        idle()
        assertEquals(0x66000000, dot(guide, R.id.selected_point))

        guide.findViewById<View>(R.id.btn_Open).performClick()
        val next = shadowOf(guide).nextStartedActivity
        assertTrue(guide.isFinishing)
        assertEquals(PageBanner2Activity::class.java.name, next.component!!.className)
        // The extra is read with a default of true, so reading false shows the guide passed it
        // explicitly.
        assertFalse(next.getBooleanExtra("ad_request_end", true))

        val step2 = Robolectric.buildActivity(PageBanner2Activity::class.java, next).setup().get()
        step2.findViewById<View>(R.id.btn_done).performClick()
        assertTrue(step2.isFinishing)
    }

    @Test
    fun backButtonAndBackKeyCloseWithoutAd() {
        val byButton = openGuide()
        // Clearing drops the event from opening, so only a close-time event would be counted; the
        // assert then still expects exactly one entry, [268].
        closed.clear()
        byButton.findViewById<View>(R.id.btn_back).performClick()
        assertEquals(listOf(268), closed)
        assertTrue(byButton.isFinishing)

        val byKey = openGuide()
        closed.clear()
        // A true return means the activity consumed the back key itself.
        assertTrue(byKey.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(listOf(268), closed)
        assertTrue(byKey.isFinishing)
    }
}
