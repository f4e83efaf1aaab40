package xxx.base

import android.content.Context

/**
 * Holds the application context for code that has no context of its own.
 */
object InitApp {
    private lateinit var appContext: Context

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun getAppContext(): Context = appContext
}
