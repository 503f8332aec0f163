/*
 * A single Int bitmask. acquire sets its bits, and release clears only its own, e.g. acquire(1),
 * acquire(4), release(1) leaves 4, so rings stay blocked.
 */
package app.media

/**
 * Bits of the screens that are up and must not be covered by a ring (an ad, on-cam, a top-up
 * page...). Rings are allowed while no bit is set.
 */
object ScreenFlags {
    private var flags = 0

    fun acquire(flag: Int) {
        flags = flags or flag
    }

    fun release(flag: Int) {
        flags = flags and flag.inv()
    }

    fun reset() {
        flags = 0
    }

    fun isEnabled(): Boolean = flags == 0
}
