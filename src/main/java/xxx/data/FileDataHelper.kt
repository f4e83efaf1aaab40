/*
 * Lists every file under a folder and deletes given paths, returning the bytes freed; get ignores
 * its context and returns one shared instance.
 */
package xxx.data

import android.content.Context
import java.io.File

class FileDataHelper private constructor() : FileDataSource {
    override fun find(dir: File) = dir.walk().filter { it.isFile }.toList()

    override fun delete(paths: List<String>) =
        paths.map(::File)
            .filter { it.isFile }
            .sumOf {
                val size = it.length()
                // The size is read before deleting, and a failed delete adds 0.
                if (it.delete()) size else 0L
            }

    companion object {
        private val instance = FileDataHelper()

        @JvmStatic
        fun get(context: Context): FileDataSource = instance
    }
}
