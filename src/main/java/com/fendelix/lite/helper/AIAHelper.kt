package com.fendelix.lite.helper

import app.chat2.Logger
import com.blankj.utilcode.util.Utils
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/**
 * Virtual video calls: an anchor's IM message (type 164) names a video clip; the call is kept in the store and
 * handed to the listener the home screen set, which rings it. The clip is downloaded when the call is answered.
 */
class AIAHelper private constructor() {

    data class MockCall(val userId: String, val videoUrl: String, val mute: Boolean, val downloadedPath: String)

    private var fakeVideoCallListener: ((MockCall) -> Unit)? = null

    fun setFakeVideoCallListener(listener: (MockCall) -> Unit) {
        fakeVideoCallListener = listener
    }

    fun startVideo(userId: String, videoUrl: String, mute: Boolean) {
        val file = File(Utils.getApp().cacheDir, "mock_video/" + videoUrl.hashCode() + ".mp4")
        val call = MockCall(userId, videoUrl, mute, file.path)
        store.calls[userId] = call
        fakeVideoCallListener?.invoke(call)
    }

    fun release() {
        fakeVideoCallListener = null
        store.calls.clear()
    }

    class Store {
        internal val calls = ConcurrentHashMap<String, MockCall>()

        fun findCall(userId: String): MockCall? = calls[userId]

        /** Fetches the clip into call.downloadedPath off the main thread; done runs on the main thread after. */
        fun download(call: MockCall, done: () -> Unit) {
            Thread {
                try {
                    val file = File(call.downloadedPath)
                    file.parentFile?.mkdirs()
                    val part = File(file.path + ".part")
                    URL(call.videoUrl).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                    part.renameTo(file)
                } catch (e: Exception) {
                    Logger.e("AIAHelper", "download failed: ${e.message}")
                }
                Handler(Looper.getMainLooper()).post(done)
            }.start()
        }
    }

    companion object {
        val instance by lazy { AIAHelper() }
        val store = Store()
    }
}
