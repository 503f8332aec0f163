/*
 * Resolves, checks and downloads gift prop assets through one handler chain, and routes download
 * events back to per-prop callbacks. startDownload stores the callback in the shared callbacks map
 * and starts the transfer with one shared listener, which finds the matching props by recomputing
 * each stored prop's URL and comparing it with the task URL.
 */
package com.fendelix.lite.helper.gift

import android.util.Pair
import app.gift.source.IGiftHandler as GiftHandler
import app.gift.source.SvgaGiftHandler
import app.gift.source.WebpGiftHandler
import app.support.DownloadHelper
import com.fendelix.lite.app.user.UserCenter
import com.fendelix.lite.data.model.chat.VPBProp
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadTask

internal object GiftDownloadHelper {

    /**
     * Built on first use: the SVGA handler is the entry point and the WebP handler is set as its
     * next handler, so every lookup below goes through this one instance.
     */
    private val giftHandler: GiftHandler by lazy {
        val chain = SvgaGiftHandler()
        val webp = WebpGiftHandler()
        chain.setNextHandler(webp)
        chain
    }

    /**
     * Shared by all downloads and holds no per-task state, so each event scans every stored
     * callback and notifies each prop whose URL equals the task URL. Both pending and retry report
     * onStart, so a callback may see it more than once.
     */
    private val downloadListener = object : DownloadHelper.DownloadLogger() {
        override fun error(task: DownloadTask, e: Throwable) {
            super.error(task, e)
            callbacks.forEach {
                val url = getDownloadUrl(it.key)
                val taskUrl = task.url
                if (url == taskUrl) {
                    it.value.onError(it.key)
                }
            }
        }

        override fun pending(task: DownloadTask, totalLength: Int, blockCount: Int) {
            super.pending(task, totalLength, blockCount)
            callbacks.forEach {
                val url = getDownloadUrl(it.key)
                val taskUrl = task.url
                if (url == taskUrl) {
                    it.value.onStart(it.key)
                }
            }
        }

        override fun completed(task: DownloadTask) {
            super.completed(task)
            callbacks.forEach {
                val url = getDownloadUrl(it.key)
                val taskUrl = task.url
                if (url == taskUrl) {
                    it.value.onSuccess(it.key)
                }
            }
        }

        override fun retry(task: DownloadTask, ex: Throwable, blockIndex: Int, retryCount: Int) {
            super.retry(task, ex, blockIndex, retryCount)
            callbacks.forEach {
                val url = getDownloadUrl(it.key)
                val taskUrl = task.url
                if (url == taskUrl) {
                    it.value.onStart(it.key)
                }
            }
        }

        override fun progress(task: DownloadTask, currentOffset: Int, totalLength: Int) {
            super.progress(task, currentOffset, totalLength)
            callbacks.forEach {
                val url = getDownloadUrl(it.key)
                val taskUrl = task.url
                if (url == taskUrl) {
                    it.value.onProgress(it.key)
                }
            }
        }
    }

    /**
     * Entries stay after success or error and keep getting events for their URL until
     * clearCallbacks runs. Storing a key equal to an existing one replaces its callback.
     */
    val callbacks = mutableMapOf<VPBProp, DownloadCallback>()

    @JvmStatic
    fun getSource(vpbProp: VPBProp): Pair<String, SourceType>? = vpbProp.id?.takeIf {
        it.isNotEmpty()
    }?.let {
        getDownloader().resolveSource(vpbProp)
    }

    fun getDownloadUrl(vpbProp: VPBProp) = vpbProp.id?.takeIf {
        it.isNotEmpty()
    }?.let {
        getDownloader().getUrl(vpbProp)
    }

    fun isDownloaded(vpbProp: VPBProp) = vpbProp.id?.takeIf {
        it.isNotEmpty()
    }?.let {
        getDownloader().isDownloaded(vpbProp)
    } ?: false

    /**
     * Flattens the props of every category in the user config into a new list. Missing categories
     * give an empty list.
     */
    fun getAllProps(): List<VPBProp> {
        return ArrayList<VPBProp>().apply {
            UserCenter.getInstance().getConfig().propCategories?.also {
                it.flatMap {
                    it.vpbProps.orEmpty()
                }.also {
                    it.forEach {
                        add(it)
                    }
                }
            }
        }
    }

    /**
     * A prop without a URL is dropped silently and no callback is stored. Otherwise the callback
     * is stored before the download starts, so the listener can find it from the first event.
     */
    fun startDownload(vpbProp: VPBProp, callback: DownloadCallback) {
        val downloadUrl = getDownloadUrl(vpbProp) ?: return
        callbacks[vpbProp] = callback
        DownloadHelper.download(downloadUrl, downloadListener)
    }

    private fun getDownloader() = giftHandler

    fun clearCallbacks() = callbacks.clear()

    /**
     * Every method has an empty default body, so implementers override only the events they need.
     */
    interface DownloadCallback {
        fun onStart(vpbProp: VPBProp) {

        }

        fun onSuccess(vpbProp: VPBProp) {

        }

        fun onProgress(vpbProp: VPBProp) {

        }

        fun onError(vpbProp: VPBProp) {

        }
    }
}
