// Stand-in for Adjust SDK's com.adjust.sdk.AdjustAttribution (where the install came from).
package com.adjust.sdk;

public class AdjustAttribution {
    /**
     * Only network is kept; the SDK's class also carries tracker, campaign, adgroup and creative
     * fields.
     */
    public String network;

    @Override
    public String toString() {
        return "network:" + network;
    }
}
