/*
 * Drives the check screens and result pages from the launcher the way a user would, with a paused
 * Choreographer and a hand-advanced clock. The first test checks that each check screen moves its
 * items from 0 to 1 to 2 in order and then shows the finished title and row texts. The second test
 * checks how CommonCleanPresenter2 splits a total time over its beans. The third test opens three
 * result pages and checks their texts, the cleaned record, the hidden ad container and the close
 * button.
 */
package xxx.a.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import xxx.R
import xxx.contract.CommonCleanContract2
import xxx.data.CommonCleanBean
import xxx.presenter.CommonCleanPresenter2
import xxx.utils.YSPUtils
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CheckSequenceTest {
    /**
     * A getter, so each use fetches the main looper's shadow again.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** Advances the clock frame by frame, so paused animation frames run in time. */
    private fun advance(ms: Long) = repeat((ms / 16).toInt()) { looper.idleFor(Duration.ofMillis(16)) }

    /**
     * Finds the launcher view whose text matches label, clicks it and builds whatever activity
     * that click started, with the same intent. single() fails the test unless exactly one view
     * matches.
     */
    private fun open(label: String): Activity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val found = ArrayList<View>()
        launcher.window.decorView.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        val intent = shadowOf(launcher).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun checkScreensRunEveryItemInTurnToDone() {
        // With frames paused, animation callbacks only run when the looper clock is moved, which
        // is why advance steps in 16 ms frames.
        ShadowChoreographer.setPaused(true)
        listOf(
            "支付安全检测13" to R.id.rvPage5, "支付安全检测14" to R.id.rvPage5,
            "信号增强检测17" to R.id.rvPage5, "网络分析" to R.id.rv_network_analysis
        ).forEach { (label, listId) ->
            val activity = open(label) as BaseCheckActivity
            val items = activity.items
            // Right after setup only the first item is running. For 4 items the states are [1, 0,
            // 0, 0]. The check on the next lines needs at least three items.
            assertEquals(listOf(1) + List(items.size - 1) { 0 }, items.map { it.curState })
            // A 50 ms margin past the first item's time lets its end fire: item 0 becomes 2 and
            // item 1 starts.
            advance(items[0].time + 50)
            assertEquals(listOf(2, 1, 0), items.take(3).map { it.curState })

            // Advancing by the whole total time is enough for every remaining item to finish.
            advance(BaseCheckActivity.TOTAL_TIME)
            assertTrue(label, items.all { it.curState == 2 })
            assertEquals("检测完成", activity.title)
            val rv = activity.findViewById<RecyclerView>(listId)
            // Only rows that are laid out are children, so this checks the visible rows, and it
            // asserts that at least one exists.
            val shown = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_check_state).text }
            assertTrue(shown.isNotEmpty() && shown.all { it == "已完成" })
        }
    }

    @Test
    fun presenterSplitsTotalTimeAndPassesMissingList() {
        // got starts as a non-null empty list, so the later assertNull proves that a null input
        // was passed through as null.
        var got: List<CommonCleanBean>? = listOf()
        val presenter = CommonCleanPresenter2(object : CommonCleanContract2.View {
            override fun getDataSuccess(list: List<CommonCleanBean>?) { got = list }
        })
        presenter.getData(1000, MutableList(3) { CommonCleanBean("$it") })
        // 1000 / 3 gives 333 for each of the first two beans, and the last takes the remainder
        // 1000 − 666 = 334, so the parts add back to 1000.
        assertEquals(listOf(333L, 333L, 334L), got!!.map { it.time })
        presenter.getData(1000, mutableListOf())
        assertEquals(0, got!!.size)
        presenter.getData(1000, null)
        assertNull(got)
    }

    @Test
    fun resultPagesShowTheirTextsRecordTheCleanTypeAndClose() {
        // Each pair is a result type and the title its page must show. The launcher label is built
        // from the same type number.
        listOf(15 to "支付环境安全", 16 to "支付已受保护", 17 to "信号已增强").forEach { (type, title) ->
            val page = open("支付安全结果$type")
            looper.idle()
            assertNull((page as AppCompatActivity).supportActionBar)
            assertEquals(title, page.findViewById<TextView>(R.id.title).text.toString())
            assertTrue(page.findViewById<TextView>(R.id.subhead).text.isNotEmpty())
            // Opening the page records its type as cleaned.
            assertTrue(YSPUtils.isCleaned(type))
            val ad = page.findViewById<android.view.ViewGroup>(R.id.ll_result_native_ad)
            assertEquals(0, ad.childCount)
            assertEquals(View.GONE, ad.visibility)
            page.findViewById<View>(R.id.top_return).performClick()
            assertTrue(page.isFinishing)
        }
        // With no launcher intent and no extras, the page leaves its title and subhead empty.
        val bare = Robolectric.buildActivity(PaySecurityStyle15ResultActivity::class.java).setup().get()
        assertEquals("", bare.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("", bare.findViewById<TextView>(R.id.subhead).text.toString())
    }
}
