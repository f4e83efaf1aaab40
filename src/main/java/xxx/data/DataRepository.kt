/*
 * Maps each file-scan mode to a set of lowercase extensions; matches lowercases a file's extension
 * and looks it up in its mode's set.
 */
package xxx.data

import xxx.constant.Constants
import java.io.File

/** Which file names each kind of scan looks for. */
class DataRepository private constructor() {
    private val extensions = mapOf(
        Constants.SCAN_MODE_APK to setOf("apk"),
        Constants.SCAN_MODE_PHOTO to setOf("jpg", "jpeg", "png", "gif", "webp"),
        Constants.SCAN_MODE_SHORT_VIDEO to setOf("mp4", "3gp", "mov", "webm"),
        Constants.SCAN_MODE_REDUNDANCY to setOf("log", "tmp", "bak")
    )

    /**
     * A mode with no entry gives a null lookup, which == true turns into false.
     */
    fun matches(mode: Int, file: File) = extensions[mode]?.contains(file.extension.lowercase()) == true

    companion object {
        private val instance = DataRepository()

        @JvmStatic
        fun get() = instance
    }
}
