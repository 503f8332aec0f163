/*
 * Turns app-facing calls into writes on SdkCore's request config and event reporter, and starts
 * SDK screens from the activity ActivityTracker holds. init should run first with an Activity: it
 * hands the keys to SdkCore, sends the init request and registers CurrentActivity. CurrentActivity
 * records every resumed activity, so open has one to start from. The identity setters only store
 * values, while setUserInfo and setCustomData can also start a screen.
 */
package k2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ljoy.chatbot.ChatMainActivity;
import com.ljoy.chatbot.FAQActivity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.chat.ui.ActivityTracker;
import sdk.core.SdkCore;

/**
 * The app's entry to the customer-service SDK: init with the app's keys, the player's identity,
 * and the listeners SdkCore calls back (ready, new message, events, session, tasks). The player's
 * full info opens the chat screen; custom data with the FAQ screen's flags opens the FAQ.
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
        // The app key reaches SdkCore under the name appSecret.
        config.put("appSecret", appKey);
        config.put("domain", domain);
        config.put("appId", appId);
        // Without an Activity only the three keys reach SdkCore, and neither the init request nor
        // the resume tracking happens.
        if (activity != null) {
            config.put("hostPackageName", activity.getPackageName());
            config.put("hostApplicationName", String.valueOf(activity.getApplicationInfo().loadLabel(activity.getPackageManager())));
        }
        SdkCore.getInstance().init(activity, config);
        if (activity != null) {
            SdkCore.getInstance().sendInitRequest();
            activity.getApplication().registerActivityLifecycleCallbacks(new CurrentActivity());
        }
    }

    /** Keeps the SDK's current activity the one shown (the app inits the SDK once, from the first screen that asks). */
    private static final class CurrentActivity implements Application.ActivityLifecycleCallbacks {
        /**
         * Each resumed activity replaces the one before, so open starts from the screen resumed
         * last.
         */
        public void onActivityResumed(Activity activity) {
            ActivityTracker.setCurrentActivity(activity);
        }

        public void onActivityCreated(Activity activity, Bundle state) {}
        public void onActivityStarted(Activity activity) {}
        public void onActivityPaused(Activity activity) {}
        public void onActivityStopped(Activity activity) {}
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
        public void onActivityDestroyed(Activity activity) {}
    }

    /**
     * Unlike setUserId alone, this also gives the id to the event reporter.
     */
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

    /**
     * Stores every field, then starts the chat screen with memberFlag as its conversation flag. If
     * customData holds showContactButtonFlag, setCustomData starts the FAQ screen first and the
     * chat screen follows it.
     */
    public static void setUserInfo(String userName, String userId, String serverId, String memberFlag, Map<String, ?> customData) {
        setUserName(userName);
        setUserId(userId);
        SdkCore.getInstance().getRequestConfig().setServerId(serverId);
        SdkCore.getInstance().getRequestConfig().setMemberFlag(memberFlag);
        setCustomData(customData);
        open(ChatMainActivity.class, memberFlag);
    }

    public static void setCustomData(Map<String, ?> customData) {
        // A null map is stored as an empty string; otherwise the map is stored as JSON text, so
        // {level=5} becomes {"level":5}.
        SdkCore.getInstance().getRequestConfig().setCustomData(customData == null ? "" : new JSONObject(customData).toString());
        // Only the key's presence matters; its value is not read here.
        if (customData != null && customData.containsKey("showContactButtonFlag")) {
            open(FAQActivity.class, null);
        }
    }

    /** Starts an SDK screen from the activity shown; "1" shows the chat's conversation. */
    private static void open(Class<? extends Activity> screen, String conversationFlag) {
        Activity activity = ActivityTracker.getCurrentActivity();
        // The FAQ screen receives a null conversation flag.
        activity.startActivity(new Intent(activity, screen).putExtra(ChatMainActivity.SHOW_CONVERSATION_FLAG, conversationFlag));
    }

    public static void setOnReady(InitListener listener) {
        SdkCore.getInstance().setInitCallback(listener);
    }

    public static void setOnNewMessageListener(MessageListener listener) {
        SdkCore.getInstance().setMessageListener(listener);
    }
}
