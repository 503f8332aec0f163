// Stand-in for TopOn (AnyThink) SDK's com.anythink.rewardvideo.api.ATRewardVideoAd: no ad ever fills,
// so a load reports its failure to the listener (on the main thread, as the SDK does).
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATRewardVideoAd {
    private final String placementId;
    private final Map<String, Object> localExtra = new HashMap<>();
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.putAll(extra);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        final ATRewardVideoListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> l.onRewardedVideoAdFailed(AdError.noFill(placementId)));
    }

    /**
     * Always false in this stub, whereas the SDK returns true once a load has filled and the ad is
     * ready to show.
     */
    public boolean isAdReady() {
        return false;
    }

    /** Nothing is ever ready, so there is nothing to show (the SDK then only logs). */
    public void show(Activity activity) {
        Log.w("ATRewardVideoAd", "show: no ad ready for " + placementId);
    }
}
