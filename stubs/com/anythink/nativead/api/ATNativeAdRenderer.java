// Stand-in for TopOn (AnyThink) SDK's com.anythink.nativead.api.ATNativeAdRenderer: builds the ad's view
// (createView) and fills it with the ad (renderAdView).
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer<T> {
    View createView(Context context, int networkFirmId);

    void renderAdView(View view, T ad);
}
