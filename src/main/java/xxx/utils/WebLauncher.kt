package xxx.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object WebLauncher {
    /** Opens the address in the browser; with no context nothing opens. */
    @JvmStatic
    fun openUrl(context: Context?, url: String) {
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
