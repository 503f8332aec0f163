// Stand-in for TopOn (AnyThink) SDK's com.anythink.nativead.api.ATNative: no ad ever fills, so a request
// reports its failure to the listener on the main thread and getNativeAd() stays null.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoadFail(AdError.noFill(placementId)));
    }

    public NativeAd getNativeAd() {
        // Always null here; the SDK returns the loaded ad once a request fills.
        return null;
    }
}
