package xxx.data

import android.graphics.drawable.Drawable
import java.io.Serializable

class UserAppInfoBean : Serializable {
    var appName: String? = null

    /** Loaded from the package manager on the device; neither serialized nor read from JSON. */
    @Transient
    var icon: Drawable? = null
}
