package k2;

import android.app.Activity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import sdk.core.SdkCore;

/**
 * The app's entry to the customer-service SDK: init with the app's keys, the player's identity,
 * and the listeners SdkCore calls back (ready, new message, events, session, tasks).
 */
public final class ProbeSettings {

    public interface InitListener {
        void onInitialized();
    }

    public interface MessageListener {
        void onMessage(String message);
    }

    public interface EventListener {
        void onEvent(String event);

        void onError(String error);
    }

    public interface SessionListener {
        boolean accept(String host);
    }

    public interface TaskListener {
        void onTask();
    }

    private ProbeSettings() {
    }

    /** Stores the keys, then asks the init server for the chat, FAQ and bot settings. */
    public static void init(Activity activity, String appKey, String domain, String appId) {
        Map<String, String> config = new HashMap<>();
        config.put("appSecret", appKey);
        config.put("domain", domain);
        config.put("appId", appId);
        if (activity != null) {
            config.put("hostPackageName", activity.getPackageName());
            config.put("hostApplicationName", String.valueOf(activity.getApplicationInfo().loadLabel(activity.getPackageManager())));
        }
        SdkCore.getInstance().init(activity, config);
        if (activity != null) {
            SdkCore.getInstance().sendInitRequest();
        }
    }

    public static void login(String userId) {
        setUserId(userId);
        SdkCore.getInstance().getEventReporter().setUserId(userId);
    }

    public static void setUserId(String userId) {
        SdkCore.getInstance().getRequestConfig().setUserId(userId);
    }

    public static void setUserName(String userName) {
        SdkCore.getInstance().getRequestConfig().setUserName(userName);
    }

    public static void setUserInfo(String userName, String userId, String serverId, String memberFlag, Map<String, ?> customData) {
        setUserName(userName);
        setUserId(userId);
        SdkCore.getInstance().getRequestConfig().setServerId(serverId);
        SdkCore.getInstance().getRequestConfig().setMemberFlag(memberFlag);
        setCustomData(customData);
    }

    public static void setCustomData(Map<String, ?> customData) {
        SdkCore.getInstance().getRequestConfig().setCustomData(customData == null ? "" : new JSONObject(customData).toString());
    }

    public static void setOnReady(InitListener listener) {
        SdkCore.getInstance().setInitCallback(listener);
    }

    public static void setOnNewMessageListener(MessageListener listener) {
        SdkCore.getInstance().setMessageListener(listener);
    }
}
