/*
 * Ties a drawee view's visibility to an animated drawable's playback: the view is shown when the
 * animation starts and hidden when it stops. playGifFile pairs this listener with a single-loop
 * backend, so the view disappears after one pass. Reset, repeat and frame events change nothing.
 */
package app.util

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.fresco.animation.drawable.AnimationListener

/**
 * Листенер для отслеживания состояния анимации AnimatedDrawable2.
 * Управляет видимостью view при начале и конце воспроизведения.
 */
class VisibilityAnimationListener(private val view: SimpleDraweeView) : AnimationListener {
    override fun onAnimationStart(drawable: AnimatedDrawable2) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationStop(drawable: AnimatedDrawable2) {
        view.visibility = View.GONE
    }

    override fun onAnimationReset(drawable: AnimatedDrawable2) {
        // ignore
    }

    override fun onAnimationRepeat(drawable: AnimatedDrawable2) {
        // ignore
    }

    override fun onAnimationFrame(drawable: AnimatedDrawable2, frameNumber: Int) {
        // ignore
    }
}
