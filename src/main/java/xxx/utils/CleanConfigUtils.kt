package xxx.utils

import android.content.Context
import xxx.base.InitApp

/** The clean config the app keeps in its settings. */
object CleanConfigUtils {
    const val PREFS_NAME = "clean_config"
    const val KEY_MAIN_PAGE_INCOME_DISPLAY = "main_page_income_display"

    @JvmStatic
    fun getInstance() = this

    fun isMainPageIncomeDisplay(): Boolean = InitApp.getAppContext()
        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_MAIN_PAGE_INCOME_DISPLAY, false)
}
