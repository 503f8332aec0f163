/*
 * A property delegate that gives its owner a TrackModel tied to a lifecycle. The first read
 * creates the model, caches it, attaches it to the view and registers an observer, and later reads
 * return the cached one. When the lifecycle is destroyed, the observer clears the cache on a later
 * main-thread turn, so the next read builds a new model. A read while the lifecycle is already
 * destroyed gets a fresh model that is neither cached nor attached.
 */
package com.fendelix.tracker.util

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.fendelix.tracker.core.TrackModel
import kotlin.reflect.KProperty
import app.analytics.EasyTracker
import app.analytics.TrackViewProvider
import app.tracker.setTrackModel

abstract class LifecycleTrackNodeProperty<R : Any> : TrackViewProvider<R> {

  /**
   * There is one cached model per delegate instance, shared by every thisRef that the instance
   * serves.
   */
  private var trackModel: TrackModel? = null

  protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

  @MainThread
  override operator fun getValue(thisRef: R, property: KProperty<*>): TrackModel {
    val trackNode = trackModel
    if (trackNode != null) {
      return trackNode
    }
    val lifecycle = getLifecycleOwner(thisRef).lifecycle
    val node = TrackModel()
    // An observer added to a destroyed lifecycle is never notified,
    // so in that case the model is neither observed nor cached.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
      EasyTracker.debug("Access to trackNode after Lifecycle is destroyed or hasn't created yet. The instance of trackNode will be not cached.")
    } else {
      lifecycle.addObserver(ClearOnDestroyLifecycleObserver(this))
      trackModel = node
      //set tracker nodeModel to View
      getView(thisRef).setTrackModel(node)
    }
    return node
  }

  @MainThread
  open fun clearTrackModel() {
    this.trackModel = null
  }

  private class ClearOnDestroyLifecycleObserver(
      private val property: LifecycleTrackNodeProperty<*>
  ) : LifecycleObserver {

    companion object {
      @Deprecated(message = "fix on api change")
      private val mainHandler = Handler(Looper.getMainLooper())
    }

    @MainThread
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
      // Clear the cached model after the current lifecycle event has been dispatched.
      mainHandler.post {
        property.clearTrackModel()
      }
    }
  }
}
