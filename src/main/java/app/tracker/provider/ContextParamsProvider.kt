/*
 * TrackProvider that forwards each event to Facebook app events, putting every param into a Bundle
 * as a string entry.
 */
package app.tracker.provider

import android.content.Context
import android.os.Bundle
import app.tracker.TrackProvider
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.fendelix.tracker.core.TrackParams

/**
 * Sends events to Facebook app events; enabled once the Facebook SDK is initialised.
 */
class ContextParamsProvider(private val context: Context) : TrackProvider() {
    /**
     * Null until the first event that passes the enabled check, then created from the
     * constructor's context and reused.
     */
    private var logger: AppEventsLogger? = null

    override val name: String = "facebook"

    override val isEnabled: Boolean
        get() = FacebookSdk.isInitialized()

    override fun initialize() {}

    override fun track(event: String, params: TrackParams) {
        // isEnabled follows the SDK's state on every read, so events tracked before the SDK is
        // initialised are dropped, not queued.
        if (!isEnabled) return
        val bundle = Bundle()
        params.forEach { (key, value) -> bundle.putString(key, value) }
        val appLogger = logger ?: AppEventsLogger.newLogger(context).also { logger = it }
        appLogger.logEvent(event, bundle)
    }
}
