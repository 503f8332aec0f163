// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMOfflinePushManager. There is no push server here:
// the config is kept for the user logged in (offline pushes are never sent).
package com.tencent.imsdk.v2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class V2TIMOfflinePushManager {
    private final Map<String, V2TIMOfflinePushConfig> configs = new ConcurrentHashMap<>();

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            if (callback != null) callback.onError(V2TIMMessageManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        configs.put(me, config);
        if (callback != null) callback.onSuccess();
    }

}
