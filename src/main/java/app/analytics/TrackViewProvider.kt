package app.analytics

import android.view.View
import com.fendelix.tracker.core.TrackModel

interface TrackViewProvider<R> : a6.ufcb7<R, TrackModel> {
    /**
     * Returns the View that tracking for thisRef is bound to.
     */
    fun getView(thisRef: R): View
}
