/*
 * Reads image dimensions from a file path.
 */
package helper

import android.graphics.BitmapFactory

object ScreenShotHelper {
    /** Width and height of the picture in the file, read without decoding it ([0, 0] when unreadable). */
    fun getBitmapSize(path: String): IntArray {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        // BitmapFactory sets both sizes to -1 when it cannot read the file; maxOf turns that into
        // 0.
        return intArrayOf(maxOf(options.outWidth, 0), maxOf(options.outHeight, 0))
    }
}
