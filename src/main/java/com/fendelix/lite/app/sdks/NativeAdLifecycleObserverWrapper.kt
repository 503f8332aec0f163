/*
 * Couples one native ad to a Lifecycle. Resume and pause resume or pause the ad and its video.
 * Destroy destroys the ad, drops the reference and unregisters this observer from the given
 * lifecycle.
 */
package com.fendelix.lite.app.sdks

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.anythink.nativead.api.NativeAd
import app.chat2.Logger as AppLog

class NativeAdLifecycleObserverWrapper(val lifecycle: Lifecycle,
var mNativeAd: NativeAd?): DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        AppLog.d("TopOnSdk", "$mNativeAd:onResume")
        mNativeAd?.onResume()
        mNativeAd?.resumeVideo()

    }

    override fun onPause(owner: LifecycleOwner) {
        AppLog.d("TopOnSdk", "$mNativeAd:onPause")
        mNativeAd?.onPause()
        mNativeAd?.pauseVideo()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AppLog.d("TopOnSdk", "$mNativeAd:onDestroy")
        mNativeAd?.destory()
        // With the field null, later safe calls on it do nothing.
        mNativeAd = null
        lifecycle.removeObserver(this)
    }
}
