/*
 * Tests the CwzzsPageActivity screens that are reached from LauncherActivity buttons. open taps
 * the labelled button, builds the page from the intent the launcher started, and checks the colour
 * of the status-bar view tagged TAG_STATUS_BAR and that the single fragment's view starts at or
 * below it. Every test must call open first, because page is lateinit. Tests then tap views by id
 * and read the next started intent, the latest toast or the latest dialog from Robolectric
 * shadows. installTrafficApp registers the PKG package with a launcher activity so that pages
 * which launch that app find it.
 */
package xxx.fragment

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import xxx.R
import xxx.a.activity.CwzzsPageActivity
import xxx.a.activity.LauncherActivity

@RunWith(RobolectricTestRunner::class)
class CwzzsPagesTest {
    private lateinit var page: CwzzsPageActivity

    /** Taps the launcher's button and shows the page it starts; checks its status bar colour and that the page sits below it. */
    private fun open(label: String, barColor: String) {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Relies on the launcher's buttons sitting in the first child of the content root's first
        // child.
        val list = (launcher.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        (0 until list.childCount).map { list.getChildAt(it) }.first { it is Button && it.text == label }.performClick()
        page = Robolectric.buildActivity(CwzzsPageActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val bar = page.findViewById<ViewGroup>(android.R.id.content).findViewWithTag<View>("TAG_STATUS_BAR")
        assertEquals(Color.parseColor(barColor), (bar.background as ColorDrawable).color)
        // getLocationInWindow fills the array with x and y; index 1 is the fragment's top edge in
        // window coordinates.
        val top = IntArray(2).also(page.supportFragmentManager.fragments.single().requireView()::getLocationInWindow)[1]
        assertTrue(bar.height > 0 && top >= bar.height)
    }

    private fun tap(id: Int) = page.findViewById<View>(id).performClick()
    /**
     * Each call takes the next started intent off Robolectric's queue, so a second call without
     * another start returns null.
     */
    private fun started(): Intent? = shadowOf(page).nextStartedActivity
    private fun text(id: Int) = page.findViewById<TextView>(id)
    private fun shown(id: Int) = page.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun homeTilesOpenTheirAddresses() {
        open("交通助手", "#FF0077FF")
        // Every tile must start an ACTION_VIEW intent; its data string is collected for the checks
        // below.
        val urls = listOf(
            R.id.iv_RedAndGreenTrafficLights080, R.id.iv_TrafficSigns458, R.id.iv_TrafficAction721,
            R.id.iv_ViolationSegmentsForCars1124, R.id.iv_ExemptedFromTheTrafficViolationScore884,
            R.id.iv_deductionLight561, R.id.iv_topicOfTrafficAccidentResponsibility266,
            R.id.iv_CarLicensePlateType655, R.id.iv_CarLicenseCode667
        ).map { tap(it); started()!!.also { i -> assertEquals(Intent.ACTION_VIEW, i.action) }.dataString }
        // All nine tiles must open different addresses.
        assertEquals(9, urls.toSet().size)
        assertEquals("https://static.host.example/wzfk/chepaibianma/index.html", urls[8])
    }

    @Test
    fun fineTileHintsUntilTheAppIsInstalledThenLaunchesIt() {
        open("交管罚款", "#FF0278FF")
        // Before PKG is installed, the tile only shows a toast and starts nothing.
        tap(R.id.iv_TrafficManagement921)
        assertEquals("请先安装12123交管", ShadowToast.getTextOfLatestToast())
        assertNull(started())
        installTrafficApp()
        tap(R.id.iv_TrafficManagement921)
        assertEquals(PKG, started()!!.component!!.packageName)
    }

    @Test
    fun inquiryNeedsAPlateAndTakesTheChosenProvince() {
        open("车牌查询", "#FF0278FF")
        // An empty plate field blocks the inquiry with a toast, before any app lookup.
        tap(R.id.carInquireOneStopTv)
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast())
        text(R.id.carInquirePlateEt).text = "A12345"
        installTrafficApp()
        tap(R.id.carInquireOneStopTv)
        assertEquals(PKG, started()!!.component!!.packageName)

        tap(R.id.carInquireProvinceTv)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 0)
        assertEquals("沪", text(R.id.carInquireProvinceTv).text.toString())
    }

    @Test
    fun inquiryTypeOptionsAndNewEnergyToggle() {
        open("车牌查询", "#FF0278FF")
        // The type text and the arrow icon both open the same two options, and choosing one closes
        // them again.
        for (opener in listOf(R.id.carInquireTypeTv, R.id.carInquireDownIconIv)) {
            tap(opener)
            assertEquals(true, shown(R.id.carInquireSmallTypeTv) && shown(R.id.carInquireBigTypeTv))
            tap(R.id.carInquireBigTypeTv)
            assertEquals(false, shown(R.id.carInquireSmallTypeTv) || shown(R.id.carInquireBigTypeTv))
        }
        assertEquals("大型汽车", text(R.id.carInquireTypeTv).text.toString())
        // Each tap toggles the new-energy chip: first to a blue fill with white text, then back to
        // a grey fill with grey text.
        for ((fill, ink) in listOf("#FF0278FF" to "#FFFFFFFF", "#FFF2F2F2" to "#FF999999")) {
            tap(R.id.carInquireElectricTv)
            val tv = text(R.id.carInquireElectricTv)
            assertEquals(Color.parseColor(fill), (tv.background as GradientDrawable).color!!.defaultColor)
            assertEquals(Color.parseColor(ink), tv.currentTextColor)
        }
    }

    @Test
    fun plateFieldTakesOnlyCapitalsAndDigits() {
        open("车牌查询", "#FF0278FF")
        val et = page.findViewById<EditText>(R.id.carInquirePlateEt)
        // Each appended chunk with any character other than capitals or digits is rejected whole,
        // so "b2" and "B京" leave "A1" unchanged.
        et.text.append("A1")
        et.text.append("b2")
        et.text.append("B京")
        assertEquals("A1", et.text.toString())
        // Deleting is not blocked by the filter.
        et.text.delete(0, 1)
        assertEquals("1", et.text.toString())
    }

    @Test
    fun telephoneDialsEachNumberAndTabsSwitchGroups() {
        open("交通电话", "#FF0077FF")
        tap(R.id.cwzzs122Iv)
        // Numbers open the dialer with ACTION_DIAL rather than placing a call.
        assertEquals(Intent.ACTION_DIAL to "tel:122", started()!!.let { it.action to it.dataString })
        tap(R.id.cwzzsTelephoneBaiduOneCl)
        assertEquals("tel:95511", started()!!.dataString)
        // Switching tabs hides entries of the other group and colours the active tab #FF0278FF and
        // the inactive tab #FF666666.
        tap(R.id.cwzzsWhichPeopleTv)
        assertEquals(false, shown(R.id.cwzzsTelephoneBaiduThreeCl))
        assertEquals(Color.parseColor("#FF0278FF"), text(R.id.cwzzsWhichPeopleTv).currentTextColor)
        assertEquals(Color.parseColor("#FF666666"), text(R.id.cwzzsAllCityTv).currentTextColor)
        tap(R.id.cwzzsTelephoneHuaweiTwoCl)
        assertEquals("tel:95519", started()!!.dataString)
        tap(R.id.cwzzsAllCityTv)
        assertEquals(false, shown(R.id.cwzzsTelephoneHuaweiOneCl))
        assertEquals(true, shown(R.id.cwzzsTelephoneBaiduOneCl))
    }

    /**
     * Installs PKG and registers a MAIN/LAUNCHER resolve entry for it, so a launcher lookup for
     * PKG resolves to the activity $PKG.Main.
     */
    private fun installTrafficApp() {
        val pm = shadowOf(page.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = PKG })
        pm.addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = PKG; name = "$PKG.Main" } })
    }

    private companion object {
        const val PKG = "com.tmri.app.main"
    }
}
