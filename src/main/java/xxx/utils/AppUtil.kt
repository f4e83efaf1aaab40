/*
 * Tells whether a package, or the home screen app, has a running foreground process.
 */
package xxx.utils

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.content.Intent

object AppUtil {
    @JvmStatic
    fun isForeground(context: Context, pkg: String?): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A process counts when it has foreground importance and its name is the package or it
        // hosts the package. A null list counts as none.
        return am.runningAppProcesses.orEmpty().any {
            it.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND && (it.processName == pkg || it.pkgList.orEmpty().contains(pkg))
        }
    }

    @JvmStatic
    fun isLauncherForeground(context: Context): Boolean {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        // Finds which app answers the home intent; returns false when none does.
        val pkg = context.packageManager.resolveActivity(home, 0)?.activityInfo?.packageName ?: return false
        return isForeground(context, pkg)
    }
}
