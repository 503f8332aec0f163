/*
 * Top-level entry points that send tracking events from a page node, Fragment or Activity to the
 * view-level trackEvent, returning null whenever no target exists. Fragments use their root view,
 * and activities use the single child of the content frame.
 */
package app.analytics

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.tracker.collectParams
import app.tracker.trackEvent
import com.fendelix.tracker.core.IPageTrackNode
import com.fendelix.tracker.core.TrackParams

fun trackEvent(node: IPageTrackNode?, eventName: String, params: TrackParams? = null): TrackParams? {
    return node?.let { it.trackEvent(eventName, params) }
}

fun trackEvent(fragment: Fragment?, eventName: String, params: TrackParams? = null): TrackParams? {
    return fragment?.view?.let { it.trackEvent(eventName, params) }
}

/**
 * JvmName is needed because this extension compiles to the same JVM signature as
 * trackEvent(Fragment?, String, TrackParams?), the overload it calls.
 */
@JvmName("trackFragmentEvent")
fun Fragment.trackEvent(eventName: String, params: TrackParams? = null) = trackEvent(this, eventName, params)

@JvmName("trackActivityEvent")
fun Activity.trackEvent(eventName: String, params: TrackParams? = null) = trackEvent(this, eventName, params)

fun trackView(view: View?) = collectParams(view)

fun trackEvent(activity: Activity?, eventName: String, params: TrackParams? = null): TrackParams? {
    val view = activity?.findContentView()
    return view?.let { it.trackEvent(eventName, params) }
}

private fun Activity.findContentView(): View? {
    val contentLayout = findViewById<ViewGroup>(android.R.id.content)
    // Returns null when the content frame has zero or several children, so such activities track
    // nothing.
    val contentChild = contentLayout?.takeIf { it.childCount == 1 }?.getChildAt(0)
    return contentChild
}

fun <F : Fragment> F.toTrackNodeProperty(): TrackViewProvider<F> {
    return FragmentTrackNodeProperty<F>()
}
