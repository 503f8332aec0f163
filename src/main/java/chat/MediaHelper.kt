/*
 * Resolves a picked media uri to a file path, copying the content when ActivityUtils finds no
 * path. init must run before such a copy, because the cache directory comes from the stored
 * application context.
 */
package chat

import android.content.Context
import android.net.Uri
import util.ActivityUtils
import java.io.File

/**
 * Files of picked media: a picked picture's path, copied into the app's cache when its provider gives none.
 */
object MediaHelper {
    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun getPathFromUri(context: Context, uri: Uri): String? {
        // A path found by ActivityUtils is returned as it is, with no copy made.
        ActivityUtils.getPathFromUri(context, uri)?.let { return it }
        val input = context.contentResolver.openInputStream(uri) ?: return null
        // The file is named by the current time, so each copy goes to a new file in the cache
        // directory.
        val file = File(appContext.cacheDir, "picked_" + System.currentTimeMillis())
        // use closes both streams even when the copy throws.
        input.use { i -> file.outputStream().use { i.copyTo(it) } }
        return file.path
    }
}
