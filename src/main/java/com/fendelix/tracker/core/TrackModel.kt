/*
 * A serializable holder of its own track params that reads and writes them, and merges them into
 * another TrackParams when asked to fill it.
 */
package com.fendelix.tracker.core

import androidx.annotation.CallSuper
import java.io.Serializable

class TrackModel : ITrackModel, Serializable {

  val trackParams by lazy { TrackParams() }

  operator fun set(key: String, value: Any?) {
    trackParams.set(key, value)
  }

  fun putIfNull(key: String, value: Any?) {
    trackParams.putIfNull(key, value)
  }

  operator fun get(key: String): String? {
    return trackParams[key]
  }

  operator fun get(key: String, defaultValue: String?): String? {
    return trackParams[key, defaultValue]
  }

  /**
   * Overrides must call super so that these params are still merged.
   */
  @CallSuper
  override fun fillTrackParams(trackParams: TrackParams) {
    trackParams.merge(this.trackParams)
  }
}
