/*
 * Runs every scan and clean on the RxJava io scheduler. Each scan walks files through
 * FileDataSource, filters them by kind, stores the result as an AllCacheBean in the memory cache
 * and reports to the attached view. start walks the root once and feeds that same list to every
 * storage-wide scan, while each single-scan method walks the root again. Cleans delete the given
 * paths, mark the type as cleaned in YSPUtils and report the size freed.
 */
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
    /**
     * Set by attachView and read on background threads through serviceView.
     */
    private var view: CleanContract.ServiceView? = null
    /**
     * A job that runs before attachView fails here with a NullPointerException on the io thread.
     */
    private val serviceView get() = view!!
    /**
     * Threshold in megabytes, 10 until setDataSize changes it. It is read when the large scan
     * runs, not when the scan is scheduled.
     */
    private var dataSize = 10

    override fun attachView(view: CleanContract.ServiceView) {
        this.view = view
    }

    override fun setDataSize(sizeMb: Int) {
        dataSize = sizeMb
    }

    /** Walks external storage once and sorts what it holds into every kind. */
    override fun start() = async {
        // One walk serves every storage-wide scan; the chat and cache scans walk their own
        // directories instead.
        val all = walk(paths.root)
        apk(all)
        large(true, all)
        photo(all)
        shortVideo(all)
        wechat()
        redundancy(all)
        quickCache()
        quickPhotoCache()
        // Sent only after every part has reported complete, because the parts run in sequence on
        // this one thread.
        serviceView.broadcastScanFinished()
    }

    /**
     * Each single scan walks the whole root again rather than reusing a previous list.
     */
    override fun scanApk() = async { apk(walk(paths.root)) }
    override fun scanPhoto() = async { photo(walk(paths.root)) }
    override fun scanWechat() = async { wechat() }
    override fun scanQuickCache() = async { quickCache() }
    override fun scanQuickPhotoCache() = async { quickPhotoCache() }
    override fun scanLargeFiles(context: Context, withObjects: Boolean) = async {
        large(withObjects, walk(paths.root))
    }
    override fun scanShortVideo() = async { shortVideo(walk(paths.root)) }
    override fun scanRedundancy() = async { redundancy(walk(paths.root)) }

    override fun cleanMemory(type: Int) = async {
        serviceView.broadcastCleanMemoryResult("start", "")
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val before = availMem(activityManager)
        // Kills the background processes of each package apps.otherPackages returns.
        apps.otherPackages().forEach(activityManager::killBackgroundProcesses)
        YSPUtils.setCleaned(type)
        // maxOf floors the gain at zero, because available memory can also drop between the two
        // readings. For example, 1.2 GB before and 1.1 GB after reports a size of zero.
        serviceView.broadcastCleanMemoryResult(
            "complete",
            Formatter.formatFileSize(context, maxOf(0L, availMem(activityManager) - before))
        )
    }

    /**
     * The paths parameter shadows the PathRepository field inside this method.
     */
    override fun quickClean(type: Int, paths: List<String>, selectedItems: List<Any>) = async {
        serviceView.broadcastQuickCleanResult("start", 0, selectedItems)
        // The start report carries 0; the complete report carries whatever delete returns for the
        // list.
        val freed = files.delete(paths)
        YSPUtils.setCleaned(type)
        serviceView.broadcastQuickCleanResult("complete", freed, selectedItems)
    }

    override fun clean(type: Int, data: List<AllCacheBean>) = async {
        serviceView.broadcastClean("start", 0, emptyList())
        // All beans' paths are joined into one list, so a single delete call covers every kind.
        val freed = files.delete(data.flatMap { it.paths })
        YSPUtils.setCleaned(type)
        serviceView.broadcastClean("complete", freed, data)
    }

    /**
     * Jobs go onto the shared io pool, so two calls may run at the same time; nothing here orders
     * or cancels them.
     */
    private fun async(job: () -> Unit) {
        Schedulers.io().scheduleDirect(job)
    }

    /**
     * Fills a fresh MemoryInfo and returns its available bytes.
     */
    private fun availMem(activityManager: ActivityManager) =
        ActivityManager.MemoryInfo().also(activityManager::getMemoryInfo).availMem

    private fun walk(dir: File) = files.find(dir)

    /**
     * The bean's size is the sum of the file lengths, so files of 3 MB and 5 MB give 8 MB. Each
     * bean is also put into the memory cache.
     */
    private fun keep(mode: Int, found: List<File>) =
        AllCacheBean(mode, found.map { it.path }, found.sumOf { it.length() }).also(cache::put)

    /**
     * data.matches decides whether a file belongs to the kind.
     */
    private fun ofMode(mode: Int, all: List<File>) = all.filter { data.matches(mode, it) }

    /**
     * Shared by the scans that need no report between start and complete.
     */
    private fun simple(mode: Int, found: List<File>, report: (String) -> Unit) {
        report("start")
        keep(mode, found)
        report("complete")
    }

    private fun apk(all: List<File>) {
        serviceView.broadcastApk("start")
        // The stored bean's paths are each reported before complete.
        keep(Constants.SCAN_MODE_APK, ofMode(Constants.SCAN_MODE_APK, all))
            .paths
            .forEach(serviceView::broadcastApkPath)
        serviceView.broadcastApk("complete")
    }

    private fun large(withObjects: Boolean, all: List<File>) {
        serviceView.broadcastLargeFile("start")
        // The threshold is in bytes: a dataSize of 10 gives 10 × 1024 × 1024 = 10,485,760, and a
        // file of exactly that size counts. The Long literals keep sizes from 2048 MB upward from
        // overflowing Int.
        val bean = keep(Constants.SCAN_MODE_LARGE_FILE, all.filter { it.length() >= dataSize * 1024L * 1024L })
        // With objects, the completion goes through broadcastLargeFileObjects with the bean, and
        // broadcastLargeFile gets no "complete".
        if (withObjects) {
            serviceView.broadcastLargeFileObjects("complete", bean)
        } else {
            serviceView.broadcastLargeFile("complete")
        }
    }

    private fun photo(all: List<File>) {
        simple(
            Constants.SCAN_MODE_PHOTO,
            ofMode(Constants.SCAN_MODE_PHOTO, all),
            serviceView::broadcastPhoto
        )
    }

    private fun shortVideo(all: List<File>) {
        simple(
            Constants.SCAN_MODE_SHORT_VIDEO,
            ofMode(Constants.SCAN_MODE_SHORT_VIDEO, all),
            serviceView::broadcastShortVideo
        )
    }

    private fun redundancy(all: List<File>) {
        simple(
            Constants.SCAN_MODE_REDUNDANCY,
            ofMode(Constants.SCAN_MODE_REDUNDANCY, all),
            serviceView::broadcastRedundancy
        )
    }

    private fun wechat() {
        // Joins the files of every chat cache directory and reports through broadcastCustom with
        // the chat scan action.
        simple(Constants.SCAN_MODE_WECHAT, paths.chatCacheDirs().flatMap(::walk)) {
            serviceView.broadcastCustom(it, Constants.scanWechatAction)
        }
    }

    private fun quickPhotoCache() {
        simple(
            Constants.SCAN_MODE_QUICK_PHOTO_CACHE,
            walk(paths.thumbnailDir()),
            serviceView::broadcastQuickPhotoCache
        )
    }

    private fun quickCache() {
        serviceView.broadcastQuickCache("start", 0, emptyList())
        val bean = keep(Constants.SCAN_MODE_QUICK_CACHE, paths.appCacheDirs().flatMap(::walk))
        // Unlike the other scans, the completion here carries the total size and the path list.
        serviceView.broadcastQuickCache("complete", bean.size, bean.paths)
    }
}
