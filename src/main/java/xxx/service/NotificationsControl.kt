/*
 * Builds and posts the clean service's notification. showNotification makes sure the channel
 * exists on Android 8 and later, then builds a notification that opens the app's launch activity.
 * It lets the callback decide whether to post it here, and always ends by calling onSuccess.
 */
package xxx.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import xxx.R
import xxx.utils.NotificationUtils

/** The clean service's standing notification, on its channel "mindclean_channel". */
object NotificationsControl {
    private const val CHANNEL_ID = "mindclean_channel"
    /**
     * The id is the same on every call, so a later notification replaces the earlier one.
     */
    private const val NOTIFY_ID = 1

    @JvmStatic
    fun showNotification(context: Context, callback: NotificationUtils.NotificationCallback) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating one with an existing id updates it, so calling
        // this again is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.clean_channel_name),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
        // Null when the package has no launcher activity; the notification then has no tap action.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_menu_delete)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.clean_notification_text))
            .setContentIntent(
                launchIntent?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) }
            )
            .build()
        // When onNotify returns false, nothing is posted here, but onSuccess is still called.
        if (callback.onNotify(NOTIFY_ID, notification)) {
            manager.notify(NOTIFY_ID, notification)
        }
        callback.onSuccess()
    }
}
