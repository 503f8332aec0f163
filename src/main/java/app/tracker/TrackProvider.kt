/*
 * Defines the contract for one analytics backend: Tracker.registerProvider calls initialize before
 * listing it, then track receives each event.
 */
package app.tracker

import androidx.annotation.UiThread
import com.fendelix.tracker.core.TrackParams

abstract class TrackProvider {

    abstract val name: String

    abstract val isEnabled: Boolean

    @UiThread
    abstract fun initialize()

    abstract fun track(event: String, params: TrackParams)
}
