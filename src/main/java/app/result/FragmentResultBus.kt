/*
 * Keeps the listeners in registration order, each with an optional source tag. dispatch sends a
 * result to every untagged listener and to the last registered listener whose tag matches the
 * result's "source". Older listeners with the same tag are skipped.
 */
package app.result

import android.os.Bundle
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Hands the result of a payment page or a picker (a Bundle) to every registered listener. */
object FragmentResultBus {
    private val listeners = CopyOnWriteArrayList<ResultListener>()
    private val sources = ConcurrentHashMap<ResultListener, String>()

    fun register(listener: ResultListener) {
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: ResultListener) {
        listeners.remove(listener)
        sources.remove(listener)
    }

    /** Marks listener as the flow opened now from source: it hears the source's results instead of the flows opened earlier, until it is unregistered. */
    fun remove(source: String, listener: ResultListener) {
        // Tags first and then registers. A listener that is already present keeps its old
        // position, so tagging it again does not make it the latest.
        sources[listener] = source
        register(listener)
    }

    /** The latest flow of the result's "source" hears it; listeners of no flow hear every result. */
    fun dispatch(result: Bundle, success: Boolean) {
        // Example: A and B are both tagged "pay" and were registered in that order. A pay result
        // reaches B and the untagged listeners, but not A.
        val own = listeners.lastOrNull { sources[it] == result.getString("source") }
        listeners.filter { it === own || !sources.containsKey(it) }.forEach { it.onResult(result, success) }
    }

    interface ResultListener {
        fun onResult(result: Bundle, success: Boolean)
    }
}
