/*
 * Shows PhysicalExaminationInfo readings through BloodPressureRecordAdapter in a RecyclerView
 * inside a plain activity. The first test checks the texts, date format, "--" for a missing
 * glucose value, row backgrounds, click reporting and clearing the list. The second test places
 * readings on both sides of each bound and checks the status text and the colour of each value,
 * showing the ranges 90–120 / 60–80 and 3.9–5.6 are inclusive.
 */
package xxx.adapter

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gouwu.fsqlw.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import xxx.data.PhysicalExaminationInfo
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class BloodPressureRecordAdapterTest {
    /**
     * Calendar months start at 0, so 2 is March, giving "2024/03/05 08:30". The seconds stay at
     * the current time, but the format does not show them.
     */
    private val time = Calendar.getInstance().apply { set(2024, 2, 5, 8, 30) }.timeInMillis

    /**
     * Sets the list before attaching, then idles the main looper so the RecyclerView measures and
     * lays out its rows.
     */
    private fun show(vararg infos: PhysicalExaminationInfo): Pair<RecyclerView, MutableList<Int>> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicks = mutableListOf<Int>()
        val adapter = BloodPressureRecordAdapter()
        adapter.setOnRecordHandleListener(object : BloodPressureRecordAdapter.OnRecordHandleListener {
            override fun onClick(position: Int) { clicks.add(position) }
        })
        adapter.list = infos.toList()
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(rv)
        shadowOf(Looper.getMainLooper()).idle()
        return rv to clicks
    }

    private fun RecyclerView.text(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id).text.toString()
    private fun RecyclerView.colors(id: Int, vararg rows: Int) = rows.map { getChildAt(it).findViewById<TextView>(id).currentTextColor }
    /**
     * Reads a row's background as a GradientDrawable and returns its solid colour.
     */
    private fun RecyclerView.bg(row: Int) = (getChildAt(row).background as GradientDrawable).color!!.defaultColor

    @Test
    fun listShowsReadingsAndReportsClicks() {
        val (rv, clicks) = show(
            PhysicalExaminationInfo(110, 70, 5.0, time), PhysicalExaminationInfo(130, 70, 5.0, time),
            PhysicalExaminationInfo(85, 70, 5.0, time), PhysicalExaminationInfo(110, 70, 3.5, time),
            PhysicalExaminationInfo(110, 70, 6.0, time), PhysicalExaminationInfo(100, 65, 0.0, time)
        )
        assertEquals(6, rv.childCount)
        // 130 systolic gives high and 85 gives low. Glucose 3.5 gives low sugar and 6.0 gives high
        // sugar. Glucose 0.0 counts as normal and, as the next check shows, is displayed as "--".
        assertEquals(listOf("正常", "高血压", "低血压", "低血糖", "高血糖", "正常"), (0..5).map { rv.text(it, R.id.tv_pulse_status) })
        assertEquals(listOf("110", "70", "5.0", "2024/03/05 08:30"), listOf(R.id.tv_high_blood_pressure, R.id.tv_low_blood_pressure, R.id.tv_blood_glucose, R.id.tv_time).map { rv.text(0, it) })
        assertEquals("--", rv.text(5, R.id.tv_blood_glucose))
        // The normal row and the high-pressure row get different background colours.
        assertEquals(listOf(0xFFABFDC7.toInt(), 0xFFFFE2E2.toInt()), listOf(rv.bg(0), rv.bg(1)))
        rv.getChildAt(3).performClick()
        assertEquals(listOf(3), clicks)
        (rv.adapter as BloodPressureRecordAdapter).list = null
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, rv.childCount)
    }

    @Test
    fun statusAndColoursFollowTheInclusiveBounds() {
        // Low pressure wins over high: 200/50 reads as low because diastolic 50 is under 60. 90/81
        // is high from diastolic alone. Glucose 3.9 and 5.6 are still normal, while 3.89 and 5.61
        // fall outside.
        val cases = listOf(
            PhysicalExaminationInfo(89, 60) to "低血压", PhysicalExaminationInfo(90, 59) to "低血压",
            PhysicalExaminationInfo(200, 50) to "低血压", PhysicalExaminationInfo(90, 60) to "正常",
            PhysicalExaminationInfo(121, 60) to "高血压", PhysicalExaminationInfo(90, 81, 3.0) to "高血压",
            PhysicalExaminationInfo(120, 80, 3.9) to "正常", PhysicalExaminationInfo(120, 80, 5.6) to "正常",
            PhysicalExaminationInfo(120, 80, 3.89) to "低血糖", PhysicalExaminationInfo(120, 80, 5.61) to "高血糖"
        )
        val (rv, _) = show(*cases.map { it.first }.toTypedArray())
        assertEquals(cases.map { it.second }, cases.indices.map { rv.text(it, R.id.tv_pulse_status) })
        val a = 0xFFFF4C4C.toInt()
        val p = 0xFF333333.toInt()
        // a is the alert colour and p the plain one. Systolic 89 (row 0) and 121 (row 4) are
        // alert, while 90 (row 3) and 120 (row 7) are plain.
        assertEquals(listOf(a, p, p, a), rv.colors(R.id.tv_high_blood_pressure, 0, 3, 7, 4))
        // Diastolic 60 (row 0) is plain. 59 (row 1) and 81 (row 5) are alert.
        assertEquals(listOf(p, a, a), rv.colors(R.id.tv_low_blood_pressure, 0, 1, 5))
        assertEquals(listOf(a, p, p, a), rv.colors(R.id.tv_blood_glucose, 3, 6, 7, 9))
        // The status text is plain for normal (row 3) and alert for high sugar (row 9).
        assertEquals(listOf(p, a), rv.colors(R.id.tv_pulse_status, 3, 9))
    }
}
