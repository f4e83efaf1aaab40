package xxx.utils

import android.app.Notification

object NotificationUtils {
    interface NotificationCallback {
        fun onSuccess()

        /** Hands over the notification; true when it is still to be posted. */
        fun onNotify(notifyId: Int, notification: Notification): Boolean
    }
}
