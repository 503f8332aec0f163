/*
 * Declares one no-argument callback, onRetry, for implementers to receive.
 */
package app.billing

interface RetryListener {
    fun onRetry()
}
