/*
 * Adapts ResultListener so that subclasses handle results only through onSuccess.
 */
package network

import listener.ResultListener

/** A request's listener whose onSuccess runs only when a result came back (null reports a failure). */
abstract class ApiCallback<T> : ResultListener<T> {
    abstract fun onSuccess(data: T?)

    override fun onResult(result: T) {
        // A null result is dropped here, and nothing at all is called for it.
        if (result != null) onSuccess(result)
    }
}
