/*
 * Installs a fake package labelled Notes and starts TopWithAdDialogActivity2 with a notice that
 * lists an uninstalled package before it. The test checks that the dialog shows the installed
 * app's label and icon, hides the ad frame and finishes on close. A second test parses a JSON
 * array through UserAppInfoListTypeToken.
 */
package xxx.a.activity

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xxx.R
import xxx.data.NoticeBean
import xxx.data.UserAppInfoBean

@RunWith(RobolectricTestRunner::class)
class TopWithAdDialogTest {
    @Test
    fun showsTheInstalledAppOfTheNotice() {
        val app = RuntimeEnvironment.getApplication()
        // The shadow package manager then reports this package as installed, with
        // nonLocalizedLabel as its label.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.notes"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.notes"; nonLocalizedLabel = "Notes" }
        })
        // com.example.gone is not installed, so the page has to pass over it and show Notes.
        TopWithAdDialogActivity2.startActivity(NoticeBean().apply { displayApps = listOf("com.example.gone", "com.example.notes") }, 2)
        // startActivity is static, so the intent is taken from the application's started
        // activities.
        val page = Robolectric.buildActivity(TopWithAdDialogActivity2::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("Notes", page.findViewById<TextView>(R.id.tv_app_name).text.toString())
        assertNotNull(page.findViewById<ImageView>(R.id.iv_app_icon).drawable)
        // No ad is loaded in the test, so the ad frame stays hidden.
        assertEquals(View.GONE, page.findViewById<View>(R.id.fl_ad).visibility)
        page.findViewById<View>(R.id.tv_close).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun readsAJsonListOfAppsThroughTheTypeToken() {
        // The second object has no icon field, and the first has an empty object for it.
        val apps: List<UserAppInfoBean> = Gson().fromJson("""[{"appName":"Notes","icon":{}},{"appName":"Maps"}]""", UserAppInfoListTypeToken().type)
        assertEquals(listOf("Notes", "Maps"), apps.map { it.appName })
        // The empty icon object comes back as null rather than an icon.
        assertNull(apps[0].icon)
    }
}
