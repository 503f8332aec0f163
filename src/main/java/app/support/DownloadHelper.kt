/*
 * Wraps the FileDownloader library. init must run from Application.onCreate before any download:
 * it installs a URL-connection creator, sets the default save root to an external "download"
 * directory (or a cache fallback) and initializes the downloader. downloadWithCallback and
 * download both start a task saved under the default path derived from the URL, with 500 ms
 * progress throttling and 500 auto-retries. The first reports the final path, or null, through a
 * callback; the second hands events to the caller's listener. getLocalPath builds the path from
 * the same root and URL-derived name, and isDownloaded uses it to query status.
 */
package app.support

import android.app.Application
import android.content.Context
import android.os.Environment
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection.Creator as ConnectionCreator
import com.liulishuo.filedownloader.FileDownloadListener as DownloadListener
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadTask
import com.liulishuo.filedownloader.FileDownloader as Downloader
import com.liulishuo.filedownloader.util.FileDownloadUtils as DownloadFileUtils
import app.chat2.Logger
import java.io.File

/**
 * 下载帮助类
 */
object DownloadHelper {

    /**
     * Returns the started task so the caller can control it, or null if creating or starting
     * threw; in that case the callback is never invoked.
     */
    fun downloadWithCallback(url: String, callback: Function1<String?, Unit>? = null): DownloadTask? {
        try {
            val downloadTask = Downloader.getImpl()
                .create(url)
                .setListener(object : DownloadLogger() {
                    override fun completed(task: DownloadTask) {
                        // Calling super first keeps the DownloadLogger log line ahead of the
                        // callback, which receives task.path.
                        super.completed(task)
                        callback?.invoke(task.path)
                    }

                    override fun error(task: DownloadTask, e: Throwable) {
                        super.error(task, e)
                        callback?.invoke(null)
                    }
                })
                .setCallbackProgressMinInterval(500)
                .setAutoRetryTimes(500)
                .setPath(DownloadFileUtils.getDefaultSaveFilePath(url), false)
            downloadTask.start()
            return downloadTask
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Same setup as downloadWithCallback, except that the caller's listener replaces the logging
     * one and the task is not returned; setup exceptions are only printed.
     */
    fun download(url: String, fileDownloadListener: DownloadListener) {
        try {
            Downloader.getImpl()
                .create(url)
                .setListener(fileDownloadListener)
                .setCallbackProgressMinInterval(500)
                .setAutoRetryTimes(500)
                .setPath(DownloadFileUtils.getDefaultSaveFilePath(url), false)
                .start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取url下载的资源的路径
     * @param url 下载地址
     * @return 资源路径
     */
    fun getLocalPath(url: String): String {
        // Uses getDefaultSaveRootPath, so the result matches where downloads are saved only after
        // init has set that root.
        return File(DownloadFileUtils.generateFilePath(DownloadFileUtils.getDefaultSaveRootPath(), DownloadFileUtils.generateFileName(url))).absolutePath
    }

    fun isDownloaded(url: String): Boolean {
        // Status is looked up by url and final path. Only the value -3 counts as
        // downloaded.
        val path = getLocalPath(url)
        val status = Downloader.getImpl().getStatus(url, path)
        return status == (-3).toByte()
    }

    /**
     * Returns the absolute path of the first file in the folder whose path ends with suffix. The
     * input path comes back unchanged when it is not a directory, when listing fails or when
     * nothing matches. listFiles order is unspecified, so with several matches any of them may be
     * chosen.
     */
    fun findFileBySuffix(path: String, suffix: String): String {
        var newPath = path
        val imageFolder = File(path)
        if (imageFolder.exists() && imageFolder.isDirectory) {
            val imageFiles = imageFolder.listFiles { file ->
                file.path.endsWith(suffix)
            }
            if (imageFiles != null && imageFiles.isNotEmpty()) {
                newPath = imageFiles[0].absolutePath
            }
        }
        return newPath
    }

    fun stopAll() {
        // Pauses all running tasks first, then clears the downloader's stored task data.
        Downloader.getImpl().pauseAll()
        Downloader.getImpl().clearAllTaskData()
    }

    fun init(application: Application) {
        // The connection creator and save root are set before Downloader.init, and they apply to
        // all later tasks.
        Downloader.setupOnApplicationOnCreate(application).connectionCreator(ConnectionCreator())
        DownloadFileUtils.setDefaultSaveRootPath(getDownloadDir(application))
        Downloader.init(application)
    }

    private fun getDownloadDir(context: Context): String {
        val external = context.getExternalFilesDir("download")
        // Falls back to the cache directory when external storage is unmounted and removable, or
        // when getExternalFilesDir returned null. For example, a cache dir at X gives
        // "X/download".
        return if ((Environment.MEDIA_MOUNTED != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable())
            || external == null) {
            "%s/download".format(context.cacheDir.absolutePath)
        } else {
            external.absolutePath
        }
    }

    /**
     * Open so that downloadWithCallback's anonymous listener can extend it. Each override only
     * logs the URL, plus the message for errors, and ignores byte counts.
     */
    open class DownloadLogger : DownloadListener() {
        override fun pending(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
            Logger.info("DownloadManager", "pending: url=" + task.url)
        }

        override fun progress(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
            Logger.info("DownloadManager", "progress: url=" + task.url)
        }

        override fun paused(task: DownloadTask, soFarBytes: Int, totalBytes: Int) {
            Logger.info("DownloadManager", "paused: url=" + task.url)
        }

        override fun completed(task: DownloadTask) {
            Logger.info("DownloadManager", "completed: url=" + task.url)
        }

        override fun error(task: DownloadTask, e: Throwable) {
            Logger.info("DownloadManager", "error: url=" + task.url + ",error=" + e.message)
        }

        override fun warn(task: DownloadTask) {
            Logger.info("DownloadManager", "warn: url=" + task.url)
        }
    }
}
