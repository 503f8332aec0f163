// Stand-in for Adjust SDK's com.adjust.sdk.OnEventTrackingSucceededListener.
package com.adjust.sdk;

public interface OnEventTrackingSucceededListener {
    void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccessResponseData);
}
