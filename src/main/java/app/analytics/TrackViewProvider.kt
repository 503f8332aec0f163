/*
 * Read-only property delegate yielding a TrackModel, with access to the owner's view.
 */
package app.analytics

import android.view.View
import com.fendelix.tracker.core.TrackModel
import kotlin.properties.ReadOnlyProperty

interface TrackViewProvider<R> : ReadOnlyProperty<R, TrackModel> {
    fun getView(thisRef: R): View
}
