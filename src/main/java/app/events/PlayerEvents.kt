package app.events

/**
 * Each callback receives the PlayerEvents instance that raised it.
 */
interface PlayerEvents {
    interface PreparedCallback {
        fun onPrepared(mp: PlayerEvents)
    }

    interface CompletionCallback {
        fun onCompletion(mp: PlayerEvents)
    }

    interface ErrorCallback {
        fun onError(mp: PlayerEvents, what: String)
    }
}
