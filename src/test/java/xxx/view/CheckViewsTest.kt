/*
 * Opens each check screen from its launcher button and tests the CheckViewActivity list under a
 * paused Choreographer, stepping the main looper in 16 ms frames. After 300 ms exactly one row
 * must be in progress, and after 10 s the list must have scrolled to its last item; each test then
 * expects all nine rows to end in one state text. state binds a fresh holder for a position
 * instead of reading the row on screen, so items that have scrolled away can still be read.
 */
package xxx.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import xxx.R
import xxx.a.activity.CheckViewActivity
import xxx.a.activity.LauncherActivity
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CheckViewsTest {
    /**
     * Pausing the Choreographer before the host is built keeps its animations from running until
     * advance steps them.
     */
    private fun states(label: String): List<String> {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        find(launcher.window.decorView) { it is Button && it.text == label }!!.performClick()
        val intent = shadowOf(launcher).nextStartedActivity
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(CheckViewActivity::class.java, intent).setup().get()
        val rv = find(host.window.decorView) { it is RecyclerView } as RecyclerView
        val adapter = rv.adapter!!
        advance(300)
        assertEquals(1, (0 until adapter.itemCount).count { state(rv, it) == "检测中…" })
        advance(10000)
        assertEquals(adapter.itemCount - 1, (rv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
        return (0 until adapter.itemCount).map { state(rv, it) }
    }

    private fun advance(ms: Int) = repeat(ms / 16) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    /**
     * The holder is always created with view type 0, so every position is bound into a view of
     * that type.
     */
    private fun state(rv: RecyclerView, pos: Int): String {
        val a = rv.adapter!!
        val h = a.createViewHolder(rv, 0)
        a.bindViewHolder(h, pos)
        return h.itemView.findViewById<TextView>(R.id.tv_check_state).text.toString()
    }

    /**
     * Depth-first search that returns the first matching view, or null.
     */
    private fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    @Test
    fun fraudPreventionCheckEndsSafe() = assertEquals(List(9) { "安全" }, states("防诈骗检测"))

    @Test
    fun batteryHealthEndsNormal() = assertEquals(List(9) { "正常" }, states("电池健康检测"))

    @Test
    fun virusReservoirEndsUpdated() = assertEquals(List(9) { "已更新" }, states("病毒库更新"))

    @Test
    fun powerOptEndsWithException() = assertEquals(List(9) { "耗电异常" }, states("省电优化"))

    @Test
    fun fraudCheckStopsWithoutAdapter() {
        ShadowChoreographer.setPaused(true)
        // Builds the host directly, with the view class named in the "view" extra instead of
        // coming from the launcher.
        val intent = Intent().putExtra("view", CommonStyle11CleaningViewFraudPreventionCheck::class.java.name)
        val host = Robolectric.buildActivity(CheckViewActivity::class.java, intent).setup().get()
        val view = host.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as CommonStyle11CleaningViewFraudPreventionCheck
        // With the adapter removed, the first row still ends 安全, but progress stays at position 0
        // and the second row keeps 等待检测.
        view.mAdapter = null
        advance(3000)
        assertEquals(0, view.currentPosition)
        assertEquals(listOf("安全", "等待检测"), (0..1).map { state(view.recyclerView!!, it) })
    }
}
