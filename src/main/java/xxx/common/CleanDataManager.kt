package xxx.common

import xxx.constant.Constants
import xxx.data.AllCacheBean
import xxx.data.DataMemoryCache

/** Hands what the scans found to the cleans: everything, or the quick (cache) part of it. */
class CleanDataManager private constructor() {
    private val quickTypes = setOf(Constants.SCAN_MODE_QUICK_CACHE, Constants.SCAN_MODE_QUICK_PHOTO_CACHE)

    fun getCleanData(): List<AllCacheBean> = DataMemoryCache.get().all()

    fun getSpecialCleanData() = getCleanData().filter { it.type in quickTypes }

    fun getQuickCleanPaths() = getSpecialCleanData().flatMap { it.paths }

    companion object {
        private val instance = CleanDataManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
