/*
 * TrackProvider that is always enabled and needs no setup. It writes each event name and the
 * string form of its params to the Android log under the tag Track.
 */
package app.tracker.provider

import android.util.Log
import app.tracker.TrackProvider
import com.fendelix.tracker.core.TrackParams

/**
 * Writes every event with its params to the log.
 */
class BaseParamsProvider : TrackProvider() {
    override val name: String = "log"

    override val isEnabled: Boolean = true

    override fun initialize() {}

    override fun track(event: String, params: TrackParams) {
        Log.i("Track", "$event $params")
    }
}
