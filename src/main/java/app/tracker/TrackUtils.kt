/*
 * Gathers tracking parameters by walking from a view or track node through its parents and
 * referrer pages, then sends an event with them to each enabled provider in Tracker. trackEvent
 * builds the params with collectParams, merges the Tracker.paramsProvider output, then dispatches.
 * Views carry their track model as a tag, which the last two helpers set and read.
 */
package app.tracker

import android.view.View
import com.fendelix.lite.R
import com.fendelix.tracker.core.IPageTrackNode
import com.fendelix.tracker.core.ITrackModel
import com.fendelix.tracker.core.ITrackNode
import com.fendelix.tracker.core.TrackParams
import app.analytics.EasyTracker
import app.analytics.ViewUtils

/**
 * Fills from the nearest node outward. A view chain climbs its parents to the content root, where
 * a hosting IPageTrackNode activity takes over and its referrer continues the walk; any other node
 * type ends the walk. View is checked first, so a view that also implements ITrackNode is read
 * only through its tag.
 */
fun collectParams(node: Any?, params: TrackParams? = null): TrackParams {
    var tmpNode = node
    val outParam = params ?: TrackParams()
    while (tmpNode != null) {
        if (tmpNode is View) {
            val view = tmpNode
            // The content root's own tag model is skipped here; control passes to the activity
            // instead.
            if (android.R.id.content == view.id) {
                val activity = ViewUtils.getActivity(tmpNode)
                tmpNode = if (activity is IPageTrackNode) {
                    activity.fillTrackParams(outParam)
                    activity.referrerTrackNode()
                } else {
                    null
                }
            } else {
                view.getTrackModel()?.fillTrackParams(outParam)
                tmpNode = view.parent
            }
            continue
        }
        if (tmpNode is ITrackNode) {
            val tempNode = tmpNode
            tempNode.fillTrackParams(outParam)
            tmpNode = tempNode.parentTrackNode()
        } else if (tmpNode is IPageTrackNode) {
            val tempNode = tmpNode as IPageTrackNode
            tempNode?.fillTrackParams(outParam)
            tmpNode = tempNode?.referrerTrackNode()
        } else {
            tmpNode = null
        }
    }
    return outParam
}

fun Any.trackEvent(eventName: String, params: TrackParams?): TrackParams? {
    if (Tracker.providers.isEmpty()) {
        EasyTracker.debug("Try track event $eventName, but the providers is Empty.")
        return params
    }
    // Other receivers skip collection; if params is also null, null is returned and no provider
    // runs.
    val realParams = if (this is View || this is ITrackModel) {
        collectParams(this, params)
    } else {
        params
    } ?: return params
    Tracker.paramsProvider?.let {
        realParams.merge(it.invoke())
    }
    // The log is built only in debug mode: the merged params come first, then one line per
    // provider.
    val stringBuilder = if (Tracker.debugEnabled) {
        val builder = StringBuilder()
        builder.append("\nonEvent：$eventName")
        for ((key, value) in realParams) {
            builder.append("\n$key = $value")
        }
        builder
    } else {
        null
    }
    for (provider in Tracker.providers) {
        if (provider.isEnabled) {
            stringBuilder?.append("\nTry track event $eventName with provider ${provider.name}.")
            provider.track(eventName, realParams)
        } else {
            stringBuilder?.append("\nTry track event $eventName, but the provider is disabled.")
        }
    }
    stringBuilder?.append("\n------------------------------------------------------")
    stringBuilder?.let {
        EasyTracker.debug(it.toString())
    }
    return realParams
}

fun View.getTrackModel(): ITrackModel? {
    return getTag(R.id.tag_id_track_model) as? ITrackModel
}

fun View.setTrackModel(model: ITrackModel?) {
    setTag(R.id.tag_id_track_model, model)
}
