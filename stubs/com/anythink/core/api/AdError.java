// Stand-in for TopOn (AnyThink) SDK's com.anythink.core.api.AdError.
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]";
    }

    /** The reason every load fails here: no ad network is reachable. */
    public static AdError noFill(String placementId) {
        String state = ATSDK.isInitialized() ? "no ad network available" : "SDK not initialized";
        return new AdError("4001", "No fill for placement " + placementId + ": " + state);
    }
}
