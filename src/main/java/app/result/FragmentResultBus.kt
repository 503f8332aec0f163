package app.result

import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/** Hands the result of a payment page or a picker (a Bundle) to every registered listener. */
object FragmentResultBus {
    private val listeners = CopyOnWriteArrayList<ResultListener>()

    fun register(listener: ResultListener) {
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: ResultListener) {
        listeners.remove(listener)
    }

    /** Stops listener hearing the results of the flow opened from source. */
    fun remove(@Suppress("UNUSED_PARAMETER") source: String, listener: ResultListener) = unregister(listener)

    fun dispatch(result: Bundle, success: Boolean) {
        listeners.forEach { it.onResult(result, success) }
    }

    interface ResultListener {
        fun onResult(result: Bundle, success: Boolean)
    }
}
