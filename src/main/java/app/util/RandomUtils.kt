/*
 * Wrappers over Kotlin's default Random; until must be greater than from, or positive in the
 * one-argument form, or the call throws.
 */
package app.util

import kotlin.random.Random

object RandomUtils {
    /**
     * From 0 up to, not including, until.
     */
    fun nextInt(until: Int): Int = Random.nextInt(until)

    /**
     * From from up to, not including, until.
     */
    fun nextInt(from: Int, until: Int): Int = Random.nextInt(from, until)
}
