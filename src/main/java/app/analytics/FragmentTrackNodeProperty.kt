/*
 * Adapts a Fragment to LifecycleTrackNodeProperty by supplying its view lifecycle owner and its
 * view; both throw IllegalStateException when the fragment has no view.
 */
package app.analytics

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.fendelix.tracker.util.LifecycleTrackNodeProperty

class FragmentTrackNodeProperty<F : Fragment> : LifecycleTrackNodeProperty<F>() {
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner {
        try {
            return thisRef.viewLifecycleOwner
        } catch (t: IllegalStateException) {
            // The original exception is not kept as the cause, only replaced by this message.
            throw IllegalStateException("Fragment doesn't have view associated with it or the view has been destroyed")
        }
    }

    override fun getView(thisRef: F): View {
        return thisRef.requireView()
    }
}
