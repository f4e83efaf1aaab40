/*
 * Lists the package names of installed apps other than this one; init must run first, because
 * otherPackages reads the lateinit context.
 */
package xxx.data

import android.content.Context

/** The apps installed beside this one. */
class AppStore private constructor() {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun otherPackages() = context.packageManager.getInstalledApplications(0).map { it.packageName }.filter { it != context.packageName }

    companion object {
        private val instance = AppStore()

        @JvmStatic
        fun get() = instance
    }
}
