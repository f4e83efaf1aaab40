/*
 * Shows short toasts with the application context, so no activity is needed.
 */
package xxx.utils

import android.widget.Toast
import xxx.base.InitApp

object ToastHelper {
    @JvmStatic
    fun showToast(message: String) {
        Toast.makeText(InitApp.getAppContext(), message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(message: String) = showToast(message)
}
