/*
 * Shows a dialog screen for the uri passed in by showCleanDialog. The uri picks the message from
 * MESSAGES and the service action from ACTIONS. A uri with an action gets a go button that starts
 * MindCleanService with that action and then closes. Any other uri gets a close button that only
 * finishes.
 */
package xxx.a.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import xxx.R
import xxx.constant.Constants
import xxx.service.MindCleanService

/** The dialog an unlock opens for an address; its button starts the service action paired with it. */
class CleanDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clean_dialog)
        val uri = intent.getStringExtra(EXTRA_URI)
        val action = ACTIONS[uri]
        // A uri missing from MESSAGES, or a missing extra, falls back to the default message.
        findViewById<TextView>(R.id.tv_clean_message).setText(MESSAGES[uri] ?: R.string.clean_dialog_default)
        findViewById<Button>(R.id.btn_clean_go).apply {
            setText(if (action != null) R.string.clean_dialog_go else R.string.clean_dialog_close)
            setOnClickListener {
                // Inside apply, context is the button's context, which is this activity.
                action?.let { startService(Intent(context, MindCleanService::class.java).setAction(it)) }
                finish()
            }
        }
    }

    companion object {
        private const val EXTRA_URI = "uri"
        /**
         * Only three uris have an action; the other four in MESSAGES only show their text.
         */
        private val ACTIONS = mapOf(
            Constants.safeScanUri to Constants.safeScanAction,
            Constants.quickCleanUri to Constants.quickCleanAction,
            Constants.wechatStorageUri to Constants.scanWechatAction
        )
        private val MESSAGES = mapOf(
            Constants.powerUri to R.string.clean_dialog_power,
            Constants.cooldownUri to R.string.clean_dialog_cooldown,
            Constants.virusUpdateUri to R.string.clean_dialog_virus_update,
            Constants.accelerateUri to R.string.clean_dialog_accelerate,
            Constants.safeScanUri to R.string.clean_dialog_safe_scan,
            Constants.wechatStorageUri to R.string.clean_dialog_wechat,
            Constants.quickCleanUri to R.string.clean_dialog_quick_clean
        )

        @JvmStatic
        fun showCleanDialog(context: Context, uri: String) {
            // NEW_TASK lets a context that is not an activity, such as a service or receiver,
            // start this screen.
            context.startActivity(
                Intent(context, CleanDialogActivity::class.java)
                    .putExtra(EXTRA_URI, uri)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
