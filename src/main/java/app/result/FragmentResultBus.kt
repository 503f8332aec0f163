package app.result

import android.os.Bundle
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Hands the result of a payment page or a picker (a Bundle) to every registered listener. */
object FragmentResultBus {
    private val listeners = CopyOnWriteArrayList<ResultListener>()
    private val sources = ConcurrentHashMap<String, ResultListener>()

    fun register(listener: ResultListener) {
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: ResultListener) {
        listeners.remove(listener)
        sources.values.remove(listener)
    }

    /** Removes the listener of the flow opened earlier from source: listener, the one opened now, hears the results instead. */
    fun remove(source: String, listener: ResultListener) {
        sources.put(source, listener)?.let { listeners.remove(it) }
        register(listener)
    }

    /** A flow's listener hears the results of its own source (the result's "source"); the others hear every result. */
    fun dispatch(result: Bundle, success: Boolean) {
        val own = sources[result.getString("source")]
        listeners.filter { it === own || !sources.containsValue(it) }.forEach { it.onResult(result, success) }
    }

    interface ResultListener {
        fun onResult(result: Bundle, success: Boolean)
    }
}
