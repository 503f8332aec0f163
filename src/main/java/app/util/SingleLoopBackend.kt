/*
 * Delegates every backend call to the wrapped Fresco animation backend except the loop count,
 * which is fixed at one pass.
 */
package app.util

import com.facebook.fresco.animation.backend.AnimationBackend
import com.facebook.fresco.animation.backend.AnimationBackendDelegate

/**
 * Ограничивает анимацию одним циклом воспроизведения.
 */
class SingleLoopBackend(backend: AnimationBackend?) :
    AnimationBackendDelegate<AnimationBackend?>(backend) {

    override fun getLoopCount() = 1

}
