/*
 * Tests MindCleanService through Robolectric service controllers. setUp sends RxJava io work to
 * the trampoline scheduler, so scanning and cleaning finish inside startCommand, and creates eight
 * files of fixed sizes under external storage; tearDown resets the RxJava plugins. The service
 * reports progress as broadcasts whose "event" extra is read back through events, and scan results
 * are read from CleanDataManager. The clean tests first scan with start id 1, then send a second
 * command with id 2 to the same service instance.
 */
package xxx.service

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xxx.a.activity.CleanDialogActivity
import xxx.a.activity.LauncherActivity
import xxx.common.CleanDataManager
import xxx.constant.Constants
import xxx.utils.YSPUtils
import java.io.File
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class MindCleanServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var files: List<File>

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // setLength gives each file its exact size: the seven small files add up to 690 bytes, and
        // big.bin is 10 MiB. mapOf keeps insertion order, so files[0] is app.apk.
        files = mapOf(
            "Download/app.apk" to 300L, "Download/big.bin" to 10L * 1024 * 1024, "DCIM/p.jpg" to 40L, "Movies/v.mp4" to 50L,
            "Android/data/com.tencent.mm/cache/c.dat" to 60L, "Android/data/com.demo/cache/x.dat" to 70L,
            "DCIM/.thumbnails/t.jpg" to 80L, "log/a.log" to 90L
        ).map { (path, size) -> File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); RandomAccessFile(this, "rw").use { it.setLength(size) } } }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun events(action: String) = shadowOf(app).broadcastIntents.filter { it.action == action }
    /**
     * Returns the controller so that a second command can be chained onto the same service.
     */
    private fun scanAll() = Robolectric.buildService(MindCleanService::class.java, Intent(Constants.scanAllAction)).create().startCommand(0, 1)

    @Test
    fun fullScanFromLauncherReportsEachKindAndFinishes() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // single requires exactly one view with the full-scan text.
        val buttons = ArrayList<View>().also { launcher.window.decorView.findViewsWithText(it, "全盘扫描", View.FIND_VIEWS_WITH_TEXT) }
        buttons.single().performClick()
        // The service is built from the intent that the launcher button started.
        val service = Robolectric.buildService(MindCleanService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()

        assertEquals("mindclean_channel", shadowOf(service).lastForegroundNotification.channelId)
        listOf(Constants.apkAction, Constants.largeFileAction, Constants.photoAction, Constants.shortVideoAction, Constants.scanWechatAction,
            Constants.safeScanAction, Constants.cpuCoolerAction, Constants.quickCacheAction).forEach {
            // Every scan kind must broadcast exactly start and then complete; the action is passed
            // as the assertion message.
            assertEquals(it, listOf("start", "complete"), events(it).map { i -> i.getStringExtra("event") })
        }
        assertEquals(files[0].path, events(Constants.apkPathAction).single().getStringExtra(Constants.apkPathAction))
        assertEquals("complete", events(Constants.scanFinishAction).single().getStringExtra("event"))
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Maps each scan type to its sorted file names. The same file can appear under several
        // types: c.dat counts as chat data and quick cache, and t.jpg as a photo and quick photo
        // cache.
        val found = CleanDataManager.getInstance().getCleanData().associate { it.type to it.paths.map { p -> File(p).name }.sorted() }
        assertEquals(mapOf(
            Constants.SCAN_MODE_APK to listOf("app.apk"), Constants.SCAN_MODE_LARGE_FILE to listOf("big.bin"),
            Constants.SCAN_MODE_PHOTO to listOf("p.jpg", "t.jpg"), Constants.SCAN_MODE_SHORT_VIDEO to listOf("v.mp4"),
            Constants.SCAN_MODE_WECHAT to listOf("c.dat"), Constants.SCAN_MODE_REDUNDANCY to listOf("a.log"),
            Constants.SCAN_MODE_QUICK_CACHE to listOf("c.dat", "x.dat"), Constants.SCAN_MODE_QUICK_PHOTO_CACHE to listOf("t.jpg")
        ), found)
    }

    @Test
    fun cleanRemovesWhatTheScanFoundCountingEachFileOnce() {
        scanAll().withIntent(Intent(Constants.cleanAction).putExtra(Constants.EXTRA_CLEAN_TYPE, 3)).startCommand(0, 2)

        assertTrue(files.none { it.exists() })
        // 10 MiB plus 690 means all eight files are counted once, even though c.dat and t.jpg were
        // found under two types each.
        assertEquals(10L * 1024 * 1024 + 690, events(Constants.cleanAction).last().getLongExtra("clean_size", -1))
        assertTrue(YSPUtils.isCleaned(3))
    }

    @Test
    fun quickCleanRemovesOnlyTheCaches() {
        scanAll().withIntent(Intent(Constants.quickCleanAction)).startCommand(0, 2)

        // Quick clean deletes only the cache files: 60 + 70 + 80 = 210 bytes.
        assertEquals(listOf("c.dat", "x.dat", "t.jpg").sorted(), files.filterNot { it.exists() }.map { it.name }.sorted())
        assertEquals(210L, events(Constants.quickCleanAction).last().getLongExtra("clean_size", -1))
    }

    @Test
    fun intentWithoutActionStopsTheService() {
        // An intent with no action makes the service stop itself.
        val service = Robolectric.buildService(MindCleanService::class.java, Intent()).create().startCommand(0, 5).get()
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun unlockOpensTheDialogOnlyAtAnAllowedTime() {
        val am = app.getSystemService(ActivityManager::class.java)
        // Marks the app process as being in the foreground.
        shadowOf(am).setProcesses(listOf(RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName)).apply { importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND }))
        // Only create is called, which is enough for the service to listen for USER_PRESENT.
        val controller = Robolectric.buildService(MindCleanService::class.java).create()

        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CleanDialogActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // A second unlock straight after the first falls inside the wait interval, so no dialog
        // opens.
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)

        // After destroy, no USER_PRESENT receiver may remain registered.
        controller.destroy()
        assertTrue(shadowOf(app).registeredReceivers.none { it.intentFilter.hasAction(Intent.ACTION_USER_PRESENT) })
    }

    @Test
    fun dialogButtonStartsThePairedActionOrJustCloses() {
        // The safe-scan address pairs with safeScanAction, while the power address starts no
        // service; the dialog must finish in both cases.
        mapOf(Constants.safeScanUri to Constants.safeScanAction, Constants.powerUri to null).forEach { (uri, action) ->
            CleanDialogActivity.showCleanDialog(app, uri)
            val dialog = Robolectric.buildActivity(CleanDialogActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            dialog.findViewById<View>(xxx.R.id.btn_clean_go).performClick()
            assertEquals(action, shadowOf(app).nextStartedService?.action)
            assertTrue(dialog.isFinishing)
        }
    }
}
