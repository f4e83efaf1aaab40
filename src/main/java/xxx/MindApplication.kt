/*
 * Keeps the application object in a static field on creation, then passes it to InitApp.init.
 */
package xxx

import android.app.Application
import xxx.base.InitApp

class MindApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        InitApp.init(this)
    }

    companion object {
        private lateinit var instance: MindApplication

        /**
         * Throws if read before onCreate has run, since instance is lateinit.
         */
        @JvmStatic
        fun getInstance(): MindApplication = instance
    }
}
