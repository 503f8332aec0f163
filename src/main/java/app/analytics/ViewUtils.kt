/*
 * Walks a view's context chain, moving to each ContextWrapper's base context until it meets an
 * Activity. A context that is not a wrapper ends the walk with null.
 */
package app.analytics

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

object ViewUtils {
    /**
     * The activity a view's context belongs to, unwrapping context wrappers; null if none.
     */
    fun getActivity(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
