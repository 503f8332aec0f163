/*
 * Maps animation progress through a cubic centred at 0.5: input 0.25 gives x = -0.5, and (-0.125 +
 * 1) / 2 ≈ 0.44.
 */
package anim

import android.view.animation.Interpolator

/**
 * Fast at both edges and slow through the middle, where the trumpet bar pauses.
 */
class OuterInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val x = input * 2 - 1
        return (x * x * x + 1) / 2
    }
}
