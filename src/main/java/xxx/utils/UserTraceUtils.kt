package xxx.utils

import android.content.Context
import xxx.base.InitApp

/** The marks the app keeps in its settings about what the user has earned or done. */
object UserTraceUtils {
    const val PREFS_NAME = "user_trace"
    const val KEY_USER_MARK_TEXT = "user_mark_text_"

    @JvmField
    val instance: UserTraceUtils = this

    /** The mark text kept for this type, "" when there is none. */
    fun getUserMarkText(type: Int): String = InitApp.getAppContext()
        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_USER_MARK_TEXT + type, "") ?: ""
}
