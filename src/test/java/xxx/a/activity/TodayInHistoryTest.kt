package xxx.a.activity

import android.os.SystemClock
import android.view.View
import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import xxx.R
import java.time.Instant

/** xxx.fragment is instrumented so that its System.currentTimeMillis() follows SystemClock. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["xxx.fragment"])
class TodayInHistoryTest {
    private fun openFromLauncher(): TodayInHistoryActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val buttons = arrayListOf<View>()
        launcher.window.decorView.findViewsWithText(buttons, "历史上的今天", View.FIND_VIEWS_WITH_TEXT)
        buttons[0].performClick()
        val intent = shadowOf(launcher).nextStartedActivity
        return Robolectric.buildActivity(TodayInHistoryActivity::class.java, intent).setup().get()
    }

    @Test
    fun listsTheDaysEventsOrSaysThereAreNone() {
        SystemClock.setCurrentTimeMillis(Instant.parse("2000-07-20T12:00:00Z").toEpochMilli())
        var page = openFromLauncher()
        assertEquals("7月20日", page.findViewById<TextView>(R.id.tv_date).text.toString())
        var list = page.findViewById<ListView>(R.id.lv_events)
        assertEquals(2, list.adapter.count)
        assertEquals("1969年 阿波罗11号登月舱在月球着陆", list.adapter.getItem(0))
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_empty).visibility)

        SystemClock.setCurrentTimeMillis(Instant.parse("2000-07-21T12:00:00Z").toEpochMilli())
        page = openFromLauncher()
        list = page.findViewById(R.id.lv_events)
        assertEquals(0, list.adapter.count)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_empty).visibility)
    }

    @Test
    fun finishingAsTaskRootOpensTheAppsStart() {
        val page = Robolectric.buildActivity(TodayInHistoryActivity::class.java).setup().get()
        shadowOf(page).setIsTaskRoot(false)
        page.finish()
        assertNull(shadowOf(page).nextStartedActivity)

        val alone = Robolectric.buildActivity(TodayInHistoryActivity::class.java).setup().get()
        alone.finish()
        assertEquals(LauncherActivity::class.java.name, shadowOf(alone).nextStartedActivity.component?.className)
    }
}
