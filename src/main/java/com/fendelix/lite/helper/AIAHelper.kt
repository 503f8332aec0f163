/*
 * The companion holds one shared helper and one shared MockCallStore. startVideo records each call
 * as its user's latest, starts fetching the clip and notifies the single listener. After release,
 * calls are still stored and fetched but reach no one.
 */
package com.fendelix.lite.helper

import app.support.DownloadHelper
import com.fendelix.lite.data.model.call.FakeVideoCall
import java.util.concurrent.ConcurrentHashMap

/**
 * Mock video calls: an IM "virtual_video" message names an anchor and a clip. The clip is fetched
 * ahead into [store] and the home screen is asked to ring.
 */
class AIAHelper private constructor() {
    companion object {
        @JvmField
        val instance = AIAHelper()

        @JvmStatic
        fun getInstance() = instance

        val store = MockCallStore()
    }

    private var fakeVideoCallListener: ((FakeVideoCall) -> Unit)? = null

    /**
     * Only one listener is held; setting a new one replaces the old.
     */
    fun setFakeVideoCallListener(listener: (FakeVideoCall) -> Unit) {
        fakeVideoCallListener = listener
    }

    fun startVideo(userId: String, videoUrl: String, mute: Boolean) {
        val call = FakeVideoCall().apply {
            this.userId = userId
            this.videoUrl = videoUrl
            this.mute = mute
        }
        store.add(call)
        // The empty callback means nothing waits for the clip, so the listener below is called
        // right after the download starts.
        store.download(call) {}
        fakeVideoCallListener?.invoke(call)
    }

    fun release() {
        fakeVideoCallListener = null
    }

    /** The latest mock call of each anchor, with its clip downloaded to [downloadedPath]. */
    class MockCallStore {
        private val calls = ConcurrentHashMap<String, FakeVideoCall>()

        fun add(call: FakeVideoCall) {
            // A call with no userId is skipped, and a later call for the same user replaces the
            // earlier one.
            call.userId?.let { calls[it] = call }
        }

        fun findCall(userId: String): FakeVideoCall? = calls[userId]

        /** [onDownloaded] runs only once the clip is saved. */
        fun download(call: FakeVideoCall, onDownloaded: () -> Unit) {
            // With no videoUrl nothing is downloaded and onDownloaded never runs; a null path from
            // DownloadHelper also skips it.
            val url = call.videoUrl ?: return
            DownloadHelper.downloadWithCallback(url) { path -> if (path != null) onDownloaded() }
        }
    }
}

/**
 * Null when the call has no videoUrl; otherwise it is whatever DownloadHelper reports as the local
 * path for that URL.
 */
val FakeVideoCall.downloadedPath: String?
    get() = videoUrl?.let { DownloadHelper.getLocalPath(it) }
