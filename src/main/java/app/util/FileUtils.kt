/*
 * Tells whether a file or directory exists at the path; null or empty paths give false without
 * touching the file system.
 */
package app.util

import java.io.File

object FileUtils {
    @JvmStatic
    fun fileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()
}
