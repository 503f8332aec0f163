/*
 * Holds the SDK's process-wide state: the configuration from init, feature flags, listener
 * callbacks, and the Unity object and method names used to forward init, event and error notices.
 * init copies the config map into the shared AppConfig. Given an Activity, it also records that
 * Activity, loads the stored UUID and starts a background advertising-id lookup. When a current
 * Activity exists, sendInitRequest sets the download directory, initialises the chat bot and hands
 * off to SdkManager.startInit. onInitComplete marks the SDK finished and notifies the init
 * listener and Unity. Each listener dispatch method does nothing while its listener is null.
 */
package sdk.core;

import android.app.Activity;

import app.chat.ui.ActivityTracker;
import app.chat2.AdvertisingIdFetcher;
import app.chat2.StringUtils;
import app.chat4.ChatClient;
import app.chatbot.ChatBotHelper;
import app.chatbot.ChatBotManager;
import app.faq.UuidStore;

import com.unity3d.player.UnityPlayer;

import app.config.AppConfig;
import model.ChatMessageInfo;
import model.EventReporter;
import model.Evaluation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import platform.Platform;
import k2.ProbeSettings;

import tracking.TrackingManager;

import org.json.JSONObject;

/**
 * Singleton holding the SDK's runtime state, listeners and Unity message bridges.
 */
public final class  SdkCore{

    public boolean showLoading = true;
    public boolean showToast = true;
    public boolean sendUnityEvents = true;
    public boolean autoStart = true;
    /**
     * Returned by getRequestConfig and by SdkManager.getRequestConfig; its user id is passed to
     * ChatBotManager in sendInitRequest.
     */
    private ChatMessageInfo instance = new ChatMessageInfo();
    /**
     * getEventReporter and getDeviceInfo both return this same object; it receives the UUID in
     * init and the advertising id from the thread started in fetchRemoteConfig.
     */
    private EventReporter eventReporter = new EventReporter();
    /**
     * getAppInfo and getCommonParams both return this object; init and sendInitRequest write the
     * app key, domain, app id, host fields and download directory into it.
     */
    private AppConfig commonParams = new AppConfig();
    private ProbeSettings.InitListener initCallback = null;
    private ProbeSettings.MessageListener messageListener = null;
    private ProbeSettings.EventListener eventListener = null;
    private ProbeSettings.SessionListener sessionListener = null;
    private ProbeSettings.TaskListener taskListener = null;
    public String appVersion = "";
    private Evaluation config;
    private String domain = "";
    private boolean loggable;
    private String initObjectName = "";
    private String initMethodName = "";
    private String eventObjectName = "";
    private String eventMethodName = "";
    private String errorObjectName = "";
    private String errorMethodName = "";
    private String extraInfo = "";
    /**
     * Set false by fetchRemoteConfig and true by onInitComplete; read through isFinished.
     */
    private boolean finished;
    /**
     * Backs isEnabled and setEnabled, and is separate from the static enabled field.
     */
    private boolean active;
    private boolean paused;
    /**
     * A running total: addCount adds to it and setCount overwrites it. There is no bounds check,
     * so a large sum wraps as an int.
     */
    private int count;
    public boolean autoInit;
    public boolean autoSetup;
    public boolean autoSync;
    public int retryCount;
    public boolean useEventUserId;
    public boolean chatEnabled = true;
    public boolean faqEnabled = true;
    public boolean faqSearchEnabled = true;
    public boolean hardwareInfoEnabled = true;
    public boolean logsSent;
    public boolean faqLoaded;
    public boolean faqOpLoaded;
    public boolean messagesLoaded;
    public boolean storeReview;
    public int defaultRating = 5;
    public static boolean unreadMessage;
    public static long unreadMessageTime;
    /** Whether the init server asked for the log with the first chat message. */
    public static boolean enabled;

    public void setStoreReview(boolean storeReview) {
        this.storeReview = storeReview;
    }

    private SdkCore() {

    }

    /**
     * Holder-class idiom: the JVM creates the instance the first time InstanceHolder is loaded,
     * and class initialisation makes that thread-safe without locking.
     */
    public static SdkCore getInstance(){
        return InstanceHolder.instance;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    private static class InstanceHolder {
        private static final SdkCore instance = new SdkCore();
    }

    public EventReporter getEventReporter() {
        return eventReporter;
    }

    public void setConfig(Evaluation config) {
        this.config = config;
    }

    public Evaluation getConfig() {
        return config;
    }

    public boolean isPaused() {
        return paused;
    }

    public AppConfig getAppInfo() {
        return commonParams;
    }

    public EventReporter getDeviceInfo() {
        return eventReporter;
    }

    public AppConfig getCommonParams() {
        return commonParams;
    }

    public void setLoggable(boolean loggable) {
        this.loggable = loggable;
    }

    public String getDomain() {
        return domain;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setAppId(String appId) {
        getCommonParams().setAppId(appId);
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setMessageListener(ProbeSettings.MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public void dispatchMessage(String message) {
        if (messageListener != null){
            messageListener.onMessage(message);
        }
    }

    public void addCount(int count) {
        this.count = this.count + count;
    }

    public boolean isEnabled() {
        return active;
    }

    public boolean isLoggable() {
        return loggable;
    }

    public void setInitCallback(ProbeSettings.InitListener initCallback) {
        this.initCallback = initCallback;
    }

    public void setEnabled(boolean enabled) {
        this.active = enabled;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public ChatMessageInfo getRequestConfig() {
        return instance;
    }

    public void triggerTask() {
        if (this.taskListener != null){
            this.taskListener.onTask();
        }
    }

    /**
     * notifyEvent and notifyError route to the same EventListener, through onEvent and onError
     * respectively.
     */
    public void notifyEvent(String event){
        if (eventListener != null){
            eventListener.onEvent(event);
        }
    }
    public void notifyError(String error){
        if (eventListener != null){
            eventListener.onError(error);
        }
    }

    public ProbeSettings.SessionListener getSessionInfo() {
        return sessionListener;
    }


    /**
     * Sends the fixed string InitDone to the configured Unity object. It is skipped outside Unity
     * or when no object name is set, and any failure from the bridge is printed rather than
     * thrown.
     */
    private void sendInitDoneToUnity() {
        if (Platform.isUnity && !StringUtils.isEmpty(initObjectName)) {
            try {
                UnityPlayer.UnitySendMessage(initObjectName, initMethodName, "InitDone");
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same guard and error handling as sendInitDoneToUnity, but forwards the caller's
     * JSON string as the payload.
     */
    public void sendEventToUnity(String jsonObject) {
        if (Platform.isUnity && !StringUtils.isEmpty(eventObjectName)) {
            try {
                UnityPlayer.UnitySendMessage(eventObjectName, eventMethodName, jsonObject);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins the custom metadata tags into one lowercase comma-separated string and stores the
     * metadata back as a JSON object under "hs-custom-metadata".
     */
    public HashMap normalizeMetadata(HashMap meta) {
        HashMap formatted = new HashMap();
        // A null map yields a new empty map; in every other case the caller's own map is modified
        // in place and returned.
        if (meta == null) {
            return formatted;
        }
        HashMap hsTagsMap = (HashMap) meta.get("hs-custom-metadata");
        HashMap elvaTagsMap = (HashMap) meta.get("elva-custom-metadata");
        // hs-custom-metadata wins when both keys are present; a value under either key that is not
        // a HashMap throws ClassCastException.
        HashMap metaData = hsTagsMap != null ? hsTagsMap : elvaTagsMap;
        if (metaData != null) {
            ArrayList hsTagsList = (ArrayList) metaData.get("hs-tags");
            ArrayList elvaTagsList = (ArrayList) metaData.get("elva-tags");
            // elva-tags is used only when it is non-empty; otherwise hs-tags is used, and it may
            // itself be null or empty.
            ArrayList<String> tags
                    = elvaTagsList != null && elvaTagsList.size() != 0 ? elvaTagsList : hsTagsList;
            if (tags != null && tags.size() > 0) {
                // ChatClient receives the original list, before lowercasing.
                ChatClient.setHistoryList(tags);
                // Every element must be a String. For example, ["VIP", "Pay"] becomes "vip,pay",
                // which replaces the list under hs-tags even when the tags came from elva-tags.
                String[] tagsArray = (String[]) tags.toArray(new String[tags.size()]);
                StringBuilder tagsValue = new StringBuilder();
                for (int i = 0; i < tagsArray.length; i++) {
                    if (i > 0) {
                        tagsValue.append(",");
                    }
                    tagsValue.append(tagsArray[i].toLowerCase());
                }
                metaData.put("hs-tags", tagsValue.toString());
            }
            // The map, now holding the joined tag string, is stored as a JSONObject under
            // hs-custom-metadata, even when it was read from elva-custom-metadata or had no tags.
            meta.put("hs-custom-metadata", new JSONObject(metaData));
        }
        return meta;
    }

    public static boolean globalFlag;
    public static boolean trackingStarted;
    public static String trackingEvent = "";
    public static long trackingTime;
    public static boolean trackingEnabled;
    /**
     * Starts TrackingManager at most once per process, because trackingStarted is static and this
     * method never clears it. The call does nothing unless the event is non-empty, an app id is
     * already set, trackingEnabled is true and trackingTime is positive.
     */
    public void startTracking(String event) {
         String appId = getInstance().getCommonParams().getAppId();
        if (!trackingStarted
                && !StringUtils.isEmpty(event)
                && !StringUtils.isEmpty(appId)
                && trackingEnabled
                && trackingTime > 0) {
            trackingStarted = true;
            trackingEvent = event;
            TrackingManager.getInstance().start();
        }
    }

    public void sendInitRequest() {
        if (ActivityTracker.getCurrentActivity() != null) {
            // getExternalFilesDir can return null when shared storage is unavailable. In that case
            // the download directory is set to an empty string and chat bot setup is skipped, but
            // startInit still runs.
            File fileDir = ActivityTracker.getCurrentActivity().getExternalFilesDir(null);
            if (fileDir != null) {
                // For example, a files directory of /data/ext/files and app id abc give
                // /data/ext/files/SupportKit/DownloadFiles/abc/; a null app id is concatenated as
                // the text null.
                String downloadDir = fileDir.toString() + "/SupportKit/DownloadFiles/"
                        + getInstance().getCommonParams().getAppId() + "/";
                getCommonParams().setDownloadDir(downloadDir);
                ChatBotHelper.init();
                ChatBotManager.init(getInstance().getCommonParams().getAppId(),
                        getInstance().getRequestConfig().getUserId());
            } else {
                getCommonParams().setDownloadDir("");
            }
            SdkManager.getInstance().startInit((ActivityTracker.getCurrentActivity()));
        } else {
            // Without a current Activity nothing starts; the call only prints a message.
            System.out.println("Support sendInitRequest currentActivity null ----");
        }
    }

    /**
     * Uses the error object and method names and passes the code through unchanged.
     */
    public void sendErrorToUnity(String code){
        if (Platform.isUnity && !StringUtils.isEmpty(errorObjectName)) {
            try {
                UnityPlayer.UnitySendMessage(errorObjectName, errorMethodName, code);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    public void onInitComplete() {
        // finished is set before the listener runs, so isFinished already returns true inside
        // onInitialized.
        SdkCore.getInstance().finished = true;
        if (this.initCallback != null) {
            this.initCallback.onInitialized();
        }
        sendInitDoneToUnity();
    }

    public void init(Activity activity, Map<String, String> config) {
        // A missing key reads as null and is stored as null, except the domain field, which falls
        // back to an empty string; config itself must not be null.
        String secret = config.get("appSecret");
        String domain = config.get("domain");
        String appId = config.get("appId");
        String hostPackageName = config.get("hostPackageName");
        String hostAppVersion = config.get("hostAppVersion");
        String hostApplicationName = config.get("hostApplicationName");
        getCommonParams().setAppKey(secret);
        getCommonParams().setDomain(domain);
        this.domain = domain != null ? domain : "";
        getCommonParams().setAppId(appId);
        getCommonParams().setHostApplicationName(hostApplicationName);
        getCommonParams().setHostAppVersion(hostAppVersion);
        getCommonParams().setHostPackageName(hostPackageName);
        // Without an Activity only the config values are stored; there is no UUID load and no
        // fetchRemoteConfig.
        if (activity != null) {
            ActivityTracker.setCurrentActivity(activity);
            UuidStore uuidStore = UuidStore.getInstance();
            // UUID errors are printed and swallowed so that fetchRemoteConfig still runs; the app
            // id is saved to the store only when it is non-empty.
            try {
                uuidStore.initStorageDir();
                getEventReporter().setUuid(uuidStore.getUuid());
                if (!StringUtils.isEmpty(appId)) {
                    uuidStore.setAppId(appId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            fetchRemoteConfig();
        }
    }

    /**
     * Calls SdkManager.release, which starts the ChatClient, and then clears finished. The
     * advertising id is looked up and reported on a new thread so the caller is not blocked; any
     * exception in that thread is printed and the thread ends.
     */
    private void fetchRemoteConfig() {
        SdkManager.getInstance().release();
        System.out.println("Support init------");
        SdkCore.getInstance().finished = false;
        Thread threadResAdvertisingIdInfo = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Activity sContext = ActivityTracker.getCurrentActivity();
                    String result = AdvertisingIdFetcher.fetchAdvertisingInfo(sContext).getAdvertisingId();
                    getEventReporter().report(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadResAdvertisingIdInfo.start();
    }
}
