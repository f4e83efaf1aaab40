package xxx.utils

import android.content.Context
import xxx.base.InitApp

/** The clean service's times and switches, kept in settings. */
class CleanScheduler private constructor() {
    private val prefs get() = InitApp.getAppContext().getSharedPreferences("clean_scheduler", Context.MODE_PRIVATE)

    private fun put(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun setQuickCleaned(cleaned: Boolean) = prefs.edit().putBoolean("quick_cleaned", cleaned).apply()

    fun setQuickCleanTime(time: Long) = put("quick_clean_time", time)

    fun setQuickCacheSize(size: Long) = put("quick_cache_size", size)

    fun setLastDialogTime(time: Long) = put("last_dialog_time", time)

    fun setScreenShowTime(where: String, time: Long) = put("screen_$where", time)

    /** An unlock may offer a dialog once UNLOCK_INTERVAL has passed since the last one. */
    fun isUnlockCleanTime(now: Long) = now - prefs.getLong("last_dialog_time", 0) >= UNLOCK_INTERVAL

    /** Each address is shown again only once SCREEN_INTERVAL has passed since it was last shown. */
    fun isScreenShowTime(where: String, now: Long) = now - prefs.getLong("screen_$where", 0) >= SCREEN_INTERVAL

    fun isNotificationEnabled() = prefs.getBoolean("notification_enabled", true)

    companion object {
        const val UNLOCK_INTERVAL = 30 * 60 * 1000L
        const val SCREEN_INTERVAL = 60 * 60 * 1000L
        private val instance = CleanScheduler()

        @JvmStatic
        fun getInstance() = instance
    }
}
