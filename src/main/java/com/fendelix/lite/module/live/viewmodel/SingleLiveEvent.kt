/*
 * LiveData that delivers each write at most once. Every setValue or postValue raises one shared
 * pending flag, and the wrapper installed by observe clears it atomically before forwarding. As a
 * result, a value is not replayed to an observer that subscribes again later.
 */
package com.fendelix.lite.module.live.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 单发送LiveData
 */
class SingleLiveEvent<T> : MutableLiveData<T> {
    constructor(value: T?) : super(value) {
        // A value given at construction counts as a pending event, so the first observer receives
        // it once.
        mPending.set(true)
    }

    /** Holds no value until the first event, so an observer gets none before it. */
    constructor() : super()

    private val mPending = AtomicBoolean(false)

    public override fun postValue(value: T?) {
        mPending.set(true)
        super.postValue(value)
    }

    @MainThread
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun call() {
        // Setting null still raises the flag, so this fires an event with no payload.
        value = null
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

}
