package xxx.data

/** The latest result of each kind of scan, kept in memory. */
class DataMemoryCache private constructor() {
    private val results = LinkedHashMap<Int, AllCacheBean>()

    @Synchronized
    fun put(bean: AllCacheBean) {
        results[bean.type] = bean
    }

    @Synchronized
    fun all(): List<AllCacheBean> = results.values.toList()

    companion object {
        private val instance = DataMemoryCache()

        @JvmStatic
        fun get() = instance
    }
}
