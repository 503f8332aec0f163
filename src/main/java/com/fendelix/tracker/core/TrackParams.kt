/*
 * Wraps an insertion-ordered string map. Setters turn values into text, and merges fill only keys
 * that are still missing or null, so callers can walk from the nearest node outward and merge each
 * one in turn.
 */
package com.fendelix.tracker.core

import java.io.Serializable

/**
 * Event params, kept as strings. The first value given for a key wins on merge, so the node
 * nearest to the event keeps its values over its parents' and the global ones.
 */
class TrackParams : Iterable<Map.Entry<String, String?>>, Serializable {

    private val params = LinkedHashMap<String, String?>()

    operator fun set(key: String, value: Any?) {
        params[key] = value?.toString()
    }

    operator fun get(key: String): String? = params[key]

    operator fun get(key: String, defaultValue: String?): String? = params[key] ?: defaultValue

    /**
     * A key holding null counts as missing and is overwritten.
     */
    fun putIfNull(key: String, value: Any?) {
        if (params[key] == null) {
            set(key, value)
        }
    }

    fun merge(other: TrackParams?): TrackParams {
        // With this = {a=1} and other = {a=2, b=3}, the result is {a=1, b=3}; a null other leaves
        // this unchanged.
        other?.forEach { (key, value) -> putIfNull(key, value) }
        return this
    }

    /**
     * Copies each key of keyMap found in source, under the key it maps to.
     */
    fun merge(keyMap: Map<String, String>?, source: TrackParams?): TrackParams {
        if (keyMap != null && source != null) {
            for ((from, to) in keyMap) {
                source[from]?.let { putIfNull(to, it) }
            }
        }
        return this
    }

    override fun iterator(): Iterator<Map.Entry<String, String?>> = params.entries.iterator()

    override fun toString(): String = params.toString()
}
