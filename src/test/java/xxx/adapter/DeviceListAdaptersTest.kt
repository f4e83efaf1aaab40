/*
 * Tests three device-list adapters (styles 10, 13 and 14) in a laid-out RecyclerView. Each adapter
 * gets the same three DeviceBeans, and the tests compare each row's label, brand and IP text and
 * check that a row click reports that row's bean. setUp stores a MAC whitelist in shared
 * preferences and fakes a Wi-Fi connection whose IP and MAC match the second device, so that row
 * counts as the local one. Some tests change the global StyleConfig.styleType, and tearDown sets
 * it back to 0. The top-level helpers app, layOutOnScreen, rows and text are also imported by
 * other test files.
 */
package xxx.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.wifi.WifiManager
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yy.common.utils.WifiUtils.DeviceBean
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo
import xxx.R
import xxx.constant.StyleConfig
import xxx.utils.LocalDeviceInfo
import java.net.InetAddress

val app: Context get() = RuntimeEnvironment.getApplication()

/**
 * Measuring with EXACTLY specs gives the list a fixed 1080x1920 size, and layout then creates and
 * binds the visible children; until this runs, findViewHolderForAdapterPosition returns null.
 */
fun layOutOnScreen(list: RecyclerView) {
    list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY))
    list.layout(0, 0, 1080, 1920)
}

/**
 * Builds a fresh list with a span-column grid and returns every item's itemView in adapter order;
 * the !! fails if any item did not fit on the 1920 px screen, so this suits only short lists.
 */
fun rows(adapter: RecyclerView.Adapter<*>, span: Int = 1) = RecyclerView(app).run {
    layoutManager = GridLayoutManager(app, span)
    this.adapter = adapter
    layOutOnScreen(this)
    (0 until adapter.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
}

fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

@RunWith(RobolectricTestRunner::class)
class DeviceListAdaptersTest {
    // aa:01 and aa:07 are in the whitelist written by setUp and aa:09 is not; the null brand of
    // the third device is expected to show as 未知.
    private val devices = listOf(DeviceBean("aa:01", "10.0.0.2", "Mi"), DeviceBean("aa:07", "10.0.0.7", "Oppo"), DeviceBean("aa:09", "10.0.0.9", null))
    // Filled by the click listeners; check compares only its last entry.
    private val clicked = mutableListOf<DeviceBean>()

    @Before
    fun setUp() {
        // aa:07 is this device, and whitelisted.
        app.getSharedPreferences("ysp_settings", 0).edit().putStringSet("whitelist_mac", setOf("aa:01", "aa:07")).commit()
        joinWifi(true)
    }

    @After
    fun tearDown() { StyleConfig.styleType = 0 }

    private fun joinWifi(connected: Boolean) {
        val info = ShadowWifiInfo.newInstance()
        if (connected) {
            shadowOf(info).setInetAddress(InetAddress.getByAddress(byteArrayOf(10, 0, 0, 7)))
            shadowOf(info).setMacAddress("aa:07")
        }
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
    }

    // The middle label defaults to 我的设备 for the local row; the first row is whitelisted (已知设备) and
    // the third is not (未知设备). After the text checks, row click is tapped and must be the last
    // bean reported; the rows are returned for further checks.
    private fun check(adapter: RecyclerView.Adapter<*>, second: String = "我的设备", click: Int = 1): List<View> {
        val rows = rows(adapter)
        assertEquals(listOf("已知设备", second, "未知设备"), rows.map { text(it, R.id.tv_devices_btn) })
        assertEquals(listOf("Mi", "Oppo", "未知"), rows.map { text(it, R.id.tv_brand) })
        assertEquals(devices.map { it.ip }, rows.map { text(it, R.id.tv_ip) })
        rows[click].performClick()
        assertEquals(devices[click], clicked.last())
        return rows
    }

    // The listener must be set before updateData so that the rows bound during layout report their
    // clicks to this test.
    private fun style10() = AntiRubbingNetResultStyle10Adapter(app).apply {
        setOnItemClickListener(object : AntiRubbingNetResultStyle10Adapter.OnItemClickListener {
            override fun onItemClick(deviceBean: DeviceBean) { clicked += deviceBean }
        })
        updateData(devices)
    }

    private fun style13() = AntiRubbingNetResultStyle13Adapter(app).apply {
        setOnItemClickListener(object : AntiRubbingNetResultStyle13Adapter.OnItemClickListener {
            override fun onItemClick(deviceBean: DeviceBean) { clicked += deviceBean }
        })
        updateData(devices)
    }

    @Test
    fun style10LabelsDevicesAndReportsClicks() {
        // Index 2 taps the non-whitelisted device.
        check(style10(), click = 2)
    }

    @Test
    fun style13FindsItsOwnRowByMacInStyle17Colours() {
        StyleConfig.styleType = 17
        val colors = check(style13()).map { it.findViewById<TextView>(R.id.tv_devices_btn).currentTextColor }
        // Under style 17, only the local row's label is white and the other two use 0xFF6E3AFF.
        assertEquals(listOf(0xFF6E3AFF.toInt(), Color.WHITE, 0xFF6E3AFF.toInt()), colors)
    }

    @Test
    fun style14LabelsDevicesAndReportsClicks() {
        val adapter = AntiRubbingNetResultStyle14Adapter(app)
        adapter.setOnItemClickListener(object : AntiRubbingNetResultStyle14Adapter.OnItemClickListener {
            override fun onItemClick(deviceBean: DeviceBean) { clicked += deviceBean }
        })
        adapter.updateData(devices)
        check(adapter, click = 0)
    }

    @Test
    fun myRowsColoursLeaveItsHolderWhenRecycled() {
        StyleConfig.styleType = 15
        val style13 = style13()
        val style14 = AntiRubbingNetResultStyle14Adapter(app)
        for ((adapter, update) in listOf(style13 to style13::updateData, style14 to style14::updateData)) {
            // subList(1, 2) leaves only the local device aa:07.
            update(devices.subList(1, 2))
            val row = rows(adapter).single()
            val rv = row.parent as RecyclerView
            // Replacing the data with only aa:09 and laying out again makes the list rebind;
            // assertSame proves that the same view was reused rather than newly created.
            update(devices.subList(2, 3))
            layOutOnScreen(rv)
            assertSame(row, rv.getChildAt(0))
            val button = row.findViewById<TextView>(R.id.tv_devices_btn)
            assertEquals("未知设备", button.text.toString())
            assertEquals(Color.TRANSPARENT, (button.background as GradientDrawable).color!!.defaultColor)
            assertNotEquals(Color.WHITE, button.currentTextColor)
        }
    }

    @Test
    fun withoutWifiNoRowIsMine() {
        // With no Wi-Fi, no row matches the local address, so the whitelisted aa:07 row reads
        // 已知设备.
        joinWifi(false)
        assertNull(LocalDeviceInfo.getLocalIp())
        check(style10(), "已知设备")
        check(style13(), "已知设备")
    }
}
