package xxx.utils

import android.content.Context
import android.content.SharedPreferences
import xxx.base.InitApp

/**
 * The app's own settings: which clean types are done, and the sets kept under a key (such as
 * the "whitelist_mac" set of known devices).
 */
object YSPUtils {
    private const val PREFS_NAME = "ysp_settings"
    private const val KEY_CLEANED = "cleaned_"

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun isCleaned(cleanType: Int): Boolean = prefs(InitApp.getAppContext()).getBoolean(KEY_CLEANED + cleanType, false)

    @JvmStatic
    fun setCleaned(cleanType: Int) {
        prefs(InitApp.getAppContext()).edit().putBoolean(KEY_CLEANED + cleanType, true).apply()
    }

    /** Whether the set under key holds value; defaultValue when no set is kept under key. */
    @JvmStatic
    fun containsValue(context: Context, key: String, value: String?, defaultValue: Boolean): Boolean {
        val values = prefs(context).getStringSet(key, null) ?: return defaultValue
        return value != null && values.contains(value)
    }

    @JvmStatic
    fun isInWhitelist(context: Context, key: String, value: String?, defaultValue: Boolean) = containsValue(context, key, value, defaultValue)
}
