/*
 * Tracks a started flag and, while started, observes the owner's lifecycle so that the owner's
 * destruction stops the helper. start and stop are idempotent: a repeated call returns without
 * touching the observer.
 */
package app.media

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Shows the front camera in [previewView] while started, for the owner's lifetime. CameraX's
 * camera binding is not served here (PreviewView is a stand-in), so the preview streams nothing
 * and stays IDLE; start and stop only track the state and the owner.
 */
class CameraHelper(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val previewView: PreviewView
) : DefaultLifecycleObserver {
    var isStarted = false
        private set

    fun start() {
        if (isStarted) return
        isStarted = true
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun stop() {
        if (!isStarted) return
        isStarted = false
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    /**
     * Stopping here removes the observer, so a destroyed owner no longer keeps a reference to this
     * helper.
     */
    override fun onDestroy(owner: LifecycleOwner) = stop()
}
