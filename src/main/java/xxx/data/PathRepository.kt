/*
 * Builds the scan folders under external storage each time they are asked for, since root is read
 * anew on every access.
 */
package xxx.data

import android.os.Environment
import xxx.constant.Constants
import java.io.File

/** Where the scans look, under external storage. */
class PathRepository {
    val root: File get() = Environment.getExternalStorageDirectory()

    /**
     * An absent or unreadable Android/data folder gives an empty list.
     */
    fun appCacheDirs() = File(root, "Android/data").listFiles()?.map { File(it, "cache") } ?: emptyList()

    fun chatCacheDirs() = Constants.socialAppPackages.map { File(root, "Android/data/$it/cache") }

    fun thumbnailDir() = File(root, "DCIM/.thumbnails")
}
