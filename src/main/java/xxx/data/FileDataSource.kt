package xxx.data

import java.io.File

interface FileDataSource {
    /** Every file under dir that matches. */
    fun find(dir: File, match: (File) -> Boolean): List<File>

    /** Deletes the files and returns the bytes freed. */
    fun delete(paths: List<String>): Long
}
