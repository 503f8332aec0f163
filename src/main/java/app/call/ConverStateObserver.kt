/*
 * Receives the new ConverState each time the manager's state changes.
 */
package app.call

import com.fendelix.lite.module.live.viewmodel.ConverState

interface ConverStateObserver {
    fun onChanged(state: ConverState)
}
