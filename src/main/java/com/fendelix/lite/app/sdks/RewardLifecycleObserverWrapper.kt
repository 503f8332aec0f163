/*
 * Disposes an Rx subscription when the given Lifecycle is destroyed, unless it is already
 * disposed. It then unregisters itself. The other callbacks only keep the default behavior.
 */
package com.fendelix.lite.app.sdks

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.Disposable
import app.chat2.Logger as AppLog

class RewardLifecycleObserverWrapper(val lifecycle: Lifecycle,
                                     val disposable: Disposable):DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AppLog.d("TopOnSdk","onDestroy")
        if (!disposable.isDisposed){
            disposable.dispose()
        }
        // Removing itself lets the lifecycle release this observer and the disposable it holds.
        lifecycle.removeObserver(this)
    }
}
