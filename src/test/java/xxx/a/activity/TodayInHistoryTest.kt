/*
 * Sets the system clock to a known day, opens the "today in history" page from the launcher and
 * checks its date label and event list. A second test reads the asset JSON and checks that it has
 * one non-empty entry for every day of a leap year. Instrumenting xxx.fragment lets the set clock
 * reach code there that reads the current time.
 */
package xxx.a.activity

import android.os.SystemClock
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import xxx.R
import java.time.Instant
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** xxx.fragment is instrumented so that its System.currentTimeMillis() follows SystemClock. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["xxx.fragment"])
class TodayInHistoryTest {
    /**
     * Clicks the first view whose text contains the label and builds the started activity from
     * that intent.
     */
    private fun openFromLauncher(): TodayInHistoryActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val buttons = arrayListOf<View>()
        launcher.window.decorView.findViewsWithText(buttons, "历史上的今天", View.FIND_VIEWS_WITH_TEXT)
        buttons[0].performClick()
        val intent = shadowOf(launcher).nextStartedActivity
        return Robolectric.buildActivity(TodayInHistoryActivity::class.java, intent).setup().get()
    }

    @Test
    fun listsTheDaysEvents() {
        // Noon UTC keeps the date on 20 July in any zone between UTC−12 and UTC+11.
        SystemClock.setCurrentTimeMillis(Instant.parse("2000-07-20T12:00:00Z").toEpochMilli())
        val page = openFromLauncher()
        assertNull(page.supportActionBar)
        assertEquals("7月20日", page.findViewById<TextView>(R.id.tv_date).text.toString())
        val list = page.findViewById<ListView>(R.id.lv_events)
        // On that day the list holds exactly two events.
        assertEquals(2, list.adapter.count)
        assertEquals("1969年 阿波罗11号登月舱在月球着陆", list.adapter.getItem(0))
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_empty).visibility)
    }

    @Test
    fun dataFileHoldsEveryDayOfTheYear() {
        // The asset is parsed as a map from a day key to that day's lines of text.
        val events: Map<String, List<String>> = RuntimeEnvironment.getApplication().assets.open("today_in_history.json").reader().use {
            Gson().fromJson(it, object : TypeToken<Map<String, List<String>>>() {}.type)
        }
        // 2000 is a leap year, so days 1..366 give every MM-dd key, including "02-29" for day 60.
        val days = (1..366).map { LocalDate.ofYearDay(2000, it).format(DateTimeFormatter.ofPattern("MM-dd")) }
        assertEquals(days.toSet(), events.keys)
        // Every line must be digits, then 年, then a space and some text, like "1969年 …".
        assertTrue(events.values.all { lines -> lines.isNotEmpty() && lines.all { it.matches(Regex("\\d+年 .+")) } })
    }
}
