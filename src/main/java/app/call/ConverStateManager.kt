/*
 * Holds one process-wide ConverState, starting at NORMAL, and tells registered observers when it
 * changes.
 */
package app.call

import androidx.annotation.MainThread
import com.fendelix.lite.module.live.viewmodel.ConverState
import java.util.concurrent.CopyOnWriteArrayList

object ConverStateManager {

    /**
     * The copy-on-write list lets an observer add or remove observers during notification without
     * breaking the loop.
     */
    private val observers =
        CopyOnWriteArrayList<ConverStateObserver>()

    var state = ConverState.NORMAL
        private set


    @MainThread
    fun setState(converState: ConverState, isNotifyObserver: Boolean = true) {
        // Setting the current state again returns early, so observers are not notified of a
        // repeat.
        if (state == converState)
            return
        state = converState
        if (isNotifyObserver) {
            observers.forEach { it.onChanged(converState) }
        }
    }

    val instance: ConverStateManager get() = this

    fun changeState(converState: ConverState) = setState(converState)

    fun isNormal(): Boolean {
        return state == ConverState.NORMAL
    }

    fun removeObserver(observer: ConverStateObserver) {
        observers.remove(observer)
    }

    fun addObserver(observer: ConverStateObserver) {
        observers.add(observer)
    }

}
