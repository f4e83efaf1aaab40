package xxx.data

import android.graphics.drawable.Drawable

/** An app shown in a grid cell; isOpen is whether it is selected. */
class AppItem(var icon: Drawable? = null, var name: String? = null, var isOpen: Boolean = false)
