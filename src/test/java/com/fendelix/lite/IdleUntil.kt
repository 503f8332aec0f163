/*
 * Polls a condition while driving Robolectric's main looper. It sleeps 20 ms between turns so
 * replies from other threads can land, and the deadline uses the real clock.
 */
package com.fendelix.lite

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (moving its clock on by [step] each turn) until [condition] holds, for at most 10 s. */
fun idleUntil(step: Duration = Duration.ZERO, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        // With the default zero step the looper clock stays put, so only tasks already due run. A
        // positive step also fires delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(step)
    }
    // Checked again after the loop, so a timeout fails the calling test instead of returning
    // quietly.
    assertTrue(condition())
}
