package xxx.data

/** What one scan (a Constants.SCAN_MODE_*) found: the files' paths and their total size. */
data class AllCacheBean(val type: Int, val paths: List<String>, val size: Long)
