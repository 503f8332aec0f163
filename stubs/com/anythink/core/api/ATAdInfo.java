// Stand-in for TopOn (AnyThink) SDK's com.anythink.core.api.ATAdInfo (info on a shown ad).
package com.anythink.core.api;

public class ATAdInfo {
    private final String adNetworkType;

    public ATAdInfo(String adNetworkType) {
        this.adNetworkType = adNetworkType;
    }

    public String getAdNetworkType() {
        return adNetworkType;
    }

    @Override
    public String toString() {
        return "ATAdInfo{adNetworkType=" + adNetworkType + "}";
    }
}
