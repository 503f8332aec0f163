// Stand-in for Adjust SDK's com.adjust.sdk.AdjustEventSuccess (an event the Adjust server accepted).
package com.adjust.sdk;

public class AdjustEventSuccess {
    public String eventToken;

    @Override
    public String toString() {
        return "eventToken:" + eventToken;
    }
}
