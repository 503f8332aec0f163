/*
 * Declares callbacks that receive a View when it is attached and detached.
 */
package app.loading

import android.view.View

interface ViewCallbacks {
    fun onAttach(view: View)
    fun onDetach(view: View)
}
