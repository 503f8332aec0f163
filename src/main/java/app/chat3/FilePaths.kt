/*
 * Builds paths under the app's internal files directory: recordings go in record_audio and
 * downloads in record/download.
 */
package app.chat3

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import java.io.File

/**
 * Creates the download folder if it is missing and returns its path with a trailing separator,
 * which getRecordAudioDir does not add.
 */
fun getDownloadDir(context: Context): String {
    val downloadPath = getFilesPath(context, "record/download")
    FileUtils.createOrExistsDir(downloadPath)
    return getFilesPath(context, "record/download") + File.separator
}

fun getRecordFilePath(context: Context, fileName: String): String {
    return getFilesPath(context, "record_audio") + File.separator + fileName
}

fun getRecordAudioDir(context: Context): String {
    return getFilesPath(context, "record_audio")
}

fun getFilesPath(context: Context, fileName: String): String {
    return context.filesDir.toString() + File.separator + fileName
}
