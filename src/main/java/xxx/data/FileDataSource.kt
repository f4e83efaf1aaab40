package xxx.data

import java.io.File

interface FileDataSource {
    /** Every file under dir. */
    fun find(dir: File): List<File>

    /** Deletes the files and returns the bytes freed. */
    fun delete(paths: List<String>): Long
}
