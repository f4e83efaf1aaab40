package xxx.widget

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object YoyoGlideModule {
    /** Loads path (URL, file or asset URI) into imageView, showing placeholderId until and unless it loads. */
    @JvmStatic
    fun loadImage(context: Context, path: String?, imageView: ImageView, placeholderId: Int) {
        Glide.with(context).load(path).placeholder(placeholderId).error(placeholderId).into(imageView)
    }
}
