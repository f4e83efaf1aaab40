package xxx.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException

object PathResolveUtils {
    private val ASSET_PREFIXES = listOf("file:///android_asset/", "asset://")

    /** The asset name that path names (with or without an asset prefix), or "" when it is no asset. */
    @JvmStatic
    fun resolvePath(context: Context, path: String?): String {
        if (path.isNullOrEmpty() || path.startsWith("/")) return ""
        val name = ASSET_PREFIXES.firstOrNull { path.startsWith(it) }?.let { path.substring(it.length) } ?: path
        return try {
            context.assets.open(name).close()
            name
        } catch (e: IOException) {
            ""
        }
    }

    /** The picture in the asset or file that path names; null when neither holds one. */
    @JvmStatic
    fun decodeBitmap(context: Context, path: String?): Bitmap? {
        val asset = resolvePath(context, path)
        return when {
            asset.isNotEmpty() -> context.assets.open(asset).use { BitmapFactory.decodeStream(it) }
            path != null && File(path).isFile -> BitmapFactory.decodeFile(path)
            else -> null
        }
    }
}
