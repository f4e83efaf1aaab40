package xxx.presenter

import android.app.ActivityManager
import android.content.Context
import android.text.format.Formatter
import io.reactivex.schedulers.Schedulers
import xxx.constant.Constants
import xxx.data.AllCacheBean
import xxx.data.AppStore
import xxx.data.DataMemoryCache
import xxx.data.DataRepository
import xxx.data.FileDataSource
import xxx.data.PathRepository
import xxx.utils.YSPUtils
import java.io.File

/** Does the service's scans and cleans off the main thread; every job reports "start" then "complete". */
class CleanerPresenter(
    private val context: Context,
    private val cache: DataMemoryCache,
    private val files: FileDataSource,
    private val data: DataRepository,
    private val paths: PathRepository,
    private val apps: AppStore
) : CleanContract.CleanPresenter {
    private var view: CleanContract.ServiceView? = null
    private val v get() = view!!
    private var dataSize = 10

    override fun attachView(view: CleanContract.ServiceView) {
        this.view = view
    }

    override fun setDataSize(sizeMb: Int) {
        dataSize = sizeMb
    }

    override fun start() = async {
        apk(); large(true); photo(); shortVideo(); wechat(); redundancy(); quickCache(); quickPhotoCache()
        v.broadcastScanFinished()
    }

    override fun scanApk() = async { apk() }
    override fun scanPhoto() = async { photo() }
    override fun scanWechat() = async { wechat() }
    override fun scanQuickCache() = async { quickCache() }
    override fun scanQuickPhotoCache() = async { quickPhotoCache() }
    override fun scanLargeFiles(context: Context, withObjects: Boolean) = async { large(withObjects) }
    override fun scanShortVideo() = async { shortVideo() }
    override fun scanRedundancy() = async { redundancy() }

    override fun cleanMemory(type: Int) = async {
        v.broadcastCleanMemoryResult("start", "")
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val before = availMem(am)
        apps.otherPackages().forEach(am::killBackgroundProcesses)
        YSPUtils.setCleaned(type)
        v.broadcastCleanMemoryResult("complete", Formatter.formatFileSize(context, maxOf(0L, availMem(am) - before)))
    }

    override fun quickClean(type: Int, paths: List<String>, selectedItems: List<Any>) = async {
        v.broadcastQuickCleanResult("start", 0, selectedItems)
        val freed = files.delete(paths)
        YSPUtils.setCleaned(type)
        v.broadcastQuickCleanResult("complete", freed, selectedItems)
    }

    override fun clean(type: Int, data: List<AllCacheBean>) = async {
        v.broadcastClean("start", 0, emptyList())
        val freed = files.delete(data.flatMap { it.paths })
        YSPUtils.setCleaned(type)
        v.broadcastClean("complete", freed, data)
    }

    private fun async(job: () -> Unit) {
        Schedulers.io().scheduleDirect(job)
    }

    private fun availMem(am: ActivityManager) = ActivityManager.MemoryInfo().also(am::getMemoryInfo).availMem

    private fun find(mode: Int, dirs: List<File>, match: (File) -> Boolean = { data.matches(mode, it) }): AllCacheBean {
        val found = dirs.flatMap { files.find(it, match) }
        return AllCacheBean(mode, found.map { it.path }, found.sumOf { it.length() }).also(cache::put)
    }

    private fun simple(mode: Int, dirs: List<File>, report: (String) -> Unit, match: (File) -> Boolean = { data.matches(mode, it) }) {
        report("start")
        find(mode, dirs, match)
        report("complete")
    }

    private fun apk() {
        v.broadcastApk("start")
        find(Constants.SCAN_MODE_APK, listOf(paths.root)).paths.forEach(v::broadcastApkPath)
        v.broadcastApk("complete")
    }

    private fun large(withObjects: Boolean) {
        v.broadcastLargeFile("start")
        val bean = find(Constants.SCAN_MODE_LARGE_FILE, listOf(paths.root)) { it.length() >= dataSize * 1024L * 1024L }
        if (withObjects) v.broadcastLargeFileObjects("complete", bean) else v.broadcastLargeFile("complete")
    }

    private fun photo() = simple(Constants.SCAN_MODE_PHOTO, listOf(paths.root), v::broadcastPhoto)
    private fun shortVideo() = simple(Constants.SCAN_MODE_SHORT_VIDEO, listOf(paths.root), v::broadcastShortVideo)
    private fun redundancy() = simple(Constants.SCAN_MODE_REDUNDANCY, listOf(paths.root), v::broadcastRedundancy)
    private fun wechat() = simple(Constants.SCAN_MODE_WECHAT, paths.chatCacheDirs(), { v.broadcastCustom(it, Constants.scanWechatAction) }) { true }
    private fun quickPhotoCache() = simple(Constants.SCAN_MODE_QUICK_PHOTO_CACHE, listOf(paths.thumbnailDir()), v::broadcastQuickPhotoCache) { true }

    private fun quickCache() {
        v.broadcastQuickCache("start", 0, emptyList())
        val bean = find(Constants.SCAN_MODE_QUICK_CACHE, paths.appCacheDirs()) { true }
        v.broadcastQuickCache("complete", bean.size, bean.paths)
    }
}
