// Stand-in for TopOn (AnyThink) SDK's com.anythink.core.api.ATSDK: no ad network here, so it only keeps its settings.
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class ATSDK {
    private static final String TAG = "ATSDK";
    private static String appId;
    private static final Map<String, Object> customMap = new HashMap<>();

    public static String getSDKVersionName() {
        // A fixed text, not the SDK's version number.
        return "stand-in";
    }

    public static void integrationChecking(Context context) {
        Log.i(TAG, "integration: app " + context.getPackageName() + ", no ad network adapters present");
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        Log.i(TAG, "init " + appId);
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo("{\"brand\":\"" + Build.BRAND + "\",\"model\":\"" + Build.MODEL
                + "\",\"os\":\"" + Build.VERSION.RELEASE + "\",\"package\":\"" + context.getPackageName() + "\"}");
    }

    public static void initCustomMap(Map<String, Object> map) {
        customMap.clear();
        customMap.putAll(map);
    }

    static boolean isInitialized() {
        return appId != null;
    }
}
