// Stand-in for TopOn (AnyThink) SDK's com.anythink.nativead.api.NativeAd. No ad ever fills here, so
// ATNative never hands one out; the members keep the shape the SDK gives them.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class NativeAd {
    private ATNativeEventListener eventListener;
    private ATNativeAdView adView;
    private boolean videoMute;
    private boolean destroyed;

    NativeAd() {
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setVideoMute(boolean mute) {
        this.videoMute = mute;
    }

    /** Creates the renderer's view inside the container and lets the renderer fill it with this ad. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        if (destroyed) return;
        adView = view;
        View content = renderer.createView(view.getContext(), 0);
        view.removeAllViews();
        view.addView(content);
        renderer.renderAdView(content, this);
    }

    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        if (clickViews == null) return;
        for (View v : clickViews) {
            v.setOnClickListener(c -> {
                // The info passed is null and no impression is ever reported, unlike the SDK,
                // which passes the ad's ATAdInfo and reports onAdImpressed.
                if (eventListener != null) eventListener.onAdClicked(view, null);
            });
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void resumeVideo() {
    }

    public void pauseVideo() {
    }

    public void destory() {
        destroyed = true;
        if (adView != null) adView.removeAllViews();
        adView = null;
        eventListener = null;
    }
}
