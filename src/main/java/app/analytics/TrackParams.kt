/*
 * Stores and reads TrackParams under one fixed key in Intent extras or a Bundle so tracking data
 * can travel between screens; null params leave the container untouched.
 */
package app.analytics

import android.content.Intent
import android.os.Bundle
import com.fendelix.tracker.core.TrackParams

private const val BUNDLE_KEY = "com.fendelix.tracker.util.Intent.BUNDLE_KEY"

fun Intent.putTrackParams(params: TrackParams?) {
    params?.let { putExtra(BUNDLE_KEY, it) }
}

fun Bundle.putTrackParams(params: TrackParams?) {
    params?.let { putSerializable(BUNDLE_KEY, it) }
}

fun Bundle.getTrackParams(): TrackParams? {
    // A missing key yields null; another Serializable stored under the key makes the cast throw.
    return getSerializable(BUNDLE_KEY) as TrackParams?
}

fun Intent.getTrackParams(): TrackParams? {
    return getSerializableExtra(BUNDLE_KEY) as TrackParams?
}

@JvmName("putIntentTrackParams")
fun putTrackParams(intent: Intent, params: TrackParams?) = intent.putTrackParams(params)

@JvmName("putBundleTrackParams")
fun putTrackParams(bundle: Bundle, params: TrackParams?) = bundle.putTrackParams(params)
