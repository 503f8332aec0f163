/*
 * Fetches remote chat configuration once and applies it. The device and app parameters are posted
 * as a form to the init endpoint. An empty reply gets one retry, and a second empty reply hands
 * off to InitTask on a new thread. A non-empty reply is parsed into this object's fields, pushed
 * into ChatClient, MqttTopics, FaqMqttManager and SdkCore statics, and then FaqManager is asked
 * for files under cdnUrl. After each attempt, run schedules repeated InitTask runs on the shared
 * Timer when the reply set a nonzero period. The fields link the steps, so parseInitResponse must
 * run before applyConfig and the FaqManager calls.
 */
package app.startup;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import app.bootstrap.PostInitTask;
import util.DownloadUtil;
import app.chat2.ChatMediaUtils;
import app.chat2.ChatPushHelper;
import app.chat2.DeviceInfo;
import app.chat2.FaqManager;
import app.chat2.HttpRequest;
import app.chat2.NetworkDiagnostics;
import app.chat2.PushConfig;
import app.chat2.SdkInfo;
import app.chat2.StatisticsTracker;
import app.chat2.StringUtils;
import app.chat4.ChatClient;
import app.chat4.FaqMqttManager;
import app.chat4.MqttTopics;
import app.chatbot.ChatBotManager;
import app.config.AppConfig;
import app.faq.UuidStore;
import app.init.InitTask;
import org.json.JSONObject;
import sdk.core.SdkCore;

public class PeriodicInitTask implements Runnable {
    private Context context;
    private Timer timer;

    public PeriodicInitTask(Context applicationContext, Timer timer) {
        context = applicationContext;
        this.timer = timer;
    }

    /**
     * Period in seconds taken from "initPeriod". It stays 0 until a reply sets it, and a value of
     * 300 schedules InitTask with a 300000 ms delay and period.
     */
    private long mInitPeriod;

    /**
     * The params map is created once and the same keys are overwritten on each call, so the retry
     * in requestInit can resend it. Returns the response body, which requestInit treats as a
     * failure when empty.
     */
    private String postInitRequest() {
        if (params == null)
            params = new HashMap<>();
        AppConfig config = SdkCore.getInstance().getCommonParams();
        // Kept in a field because requestInit later passes the same string to StatisticsTracker.
        gameInfo = DeviceInfo.getDeviceInfoString(context);
        params.put("appId", config.getAppId());
        params.put("appKey", config.getAppKey());
        params.put("domain", config.getDomain());
        params.put("deviceid", SdkCore.getInstance().getEventReporter().getDeviceId());
        params.put("sdkVersion", SdkInfo.sdkVersion);
        params.put("sdkVersionDetail", SdkInfo.sdkVersionDetail);
        params.put("gameInfo", gameInfo);
        params.put("lan", UuidStore.getInstance().getLocaleCode());

        HttpRequest request = new HttpRequest("https://hq.example/elva/api/init");
        request.sendForm(params);

        return request.getResponse();
    }

    /**
     * Needs both a nonzero period and a timer. The first scheduled run comes one full period later
     * because run has already done the first init.
     */
    private void schedulePeriodicInit() {
        if (mInitPeriod != 0 && timer != null)
            timer.schedule(new InitTask(context), mInitPeriod * 1000, mInitPeriod * 1000);
    }

    private void requestInit() {

        String result = "";
        try {
            result = postInitRequest();

            // Retries once with the same params. If the reply is still empty, the fallback thread
            // is started and parsing is skipped.
            if (TextUtils.isEmpty(result)) {
                //SERVER_URL_FALLBACK
                HttpRequest request = new HttpRequest("https://hq.example/elva/api/init");
                System.out.println("Elva sendHttpRequest SDK_INIT_URL_FALLBACK is:" + "https://hq.example/elva/api/init");
                request.sendForm(params);
                result = request.getResponse();
                if (TextUtils.isEmpty(result)) {
                    startFallback();
                    return;
                }
            }
            // The JSONObject constructor throws on a body that is not JSON. That lands in the
            // catch below, so neither services nor the fallback start.
            JSONObject jsonObject = new JSONObject(result);
            System.out.println("Elva sendHttpRequest result:" + result);
            StatisticsTracker.loadDeviceInfo(gameInfo);
            parseInitResponse(jsonObject);
            startServices();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        try {
            // Both flags are cleared before every init attempt, including repeated ones.
            ChatPushHelper.isInitialized = false;
            ChatBotManager.isReady = false;
            // requestInit catches its own exceptions, so scheduling still happens. It uses
            // mInitPeriod from the last reply that parsed, or 0 if none has.
            requestInit();
            schedulePeriodicInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String svrIp;
    private String svrPort;
    private String faqdata;
    private String faqYYdata;
    private String uploadUrl;
    private String showUrl;
    private String cdnUrl;
    private String point;
    private String topic;
    private String point2;
    private String apiDomain;
    private String vipChatDomain;
    private String faqAimlFileName;
    private String faqAimlFileNameRaw;
    private String operFileName;
    private String storyAimlFileName;
    private String gameInfo;
    private String pushServer;
    private boolean isOpenPushServer;
    private String pushServerConfig;
    private String faqAimlPath;
    private boolean isSetCrmToken;
    private Map<String, String> params;

    /**
     * Blank domains fall back to the fixed default host. When "svrport" is absent, optString gives
     * "" and parseInt throws. That exception reaches requestInit's catch, which skips the rest of
     * finishInit and startServices.
     */
    private void applyConfig() {
        if (!StringUtils.isEmpty(apiDomain)) {
            ChatClient.setLanguage(apiDomain);
        } else {
            ChatClient.setLanguage("hq.example");
        }
        if (!StringUtils.isEmpty(vipChatDomain)) {
            ChatClient.setVipChatDomain(vipChatDomain);
        } else {
            ChatClient.setVipChatDomain("hq.example");
        }
        MqttTopics.setRootTopic(topic);
        ChatClient.setFaqUrl(showUrl);
        ChatClient.setHost(svrIp);
        ChatClient.setPort(Integer.parseInt(svrPort));
        ChatClient.setLoginPending(isSetCrmToken);
        ChatClient.setUserToken(point);
        ChatClient.setMqttUser(faqdata);
        ChatClient.setMqttPassword(faqYYdata);
        ChatClient.setDeviceId(uploadUrl);
        ChatClient.setClientToken(point2);
        FaqMqttManager.setOpenPushServer(isOpenPushServer);

        if (!StringUtils.isEmpty(pushServerConfig)) {
            // A value of "host:1883" sets host "host" and port 1883. With fewer than two parts
            // nothing is set, and parts after the second are ignored.
            String[] split = pushServerConfig.split("\\:");
            if (split.length >= 2) {
                FaqMqttManager.setPushServerHost(split[0]);
                FaqMqttManager.setPushServerPort(Integer.parseInt(split[1]));
            }
        }
    }

    private void finishInit() {
        if (StringUtils.isEmpty(cdnUrl)) {
            // A reply without "cdnUrl" yields "", so this default is used both for applyConfig and
            // for the FaqManager calls in startServices.
            cdnUrl = "https://cdn.hq.example/Elva";
        }
        applyConfig();
        // PostInitTask runs on its own thread, so onInitComplete and the push sync do not wait for
        // it.
        new Thread(new PostInitTask()).start();
        SdkCore.getInstance().onInitComplete();
        PushConfig.syncPushRegistration();
    }

    /**
     * Used only when both requests returned empty bodies. The InitTask runs on a new named thread
     * rather than on the timer.
     */
    private void startFallback() {
        InitTask fallbackInitTask = new InitTask(context);
        Thread thread = new Thread(fallbackInitTask, "窗口一");
        thread.start();
    }

    /**
     * Missing keys give "" from optString, false from optBoolean and 0 from optLong or optInt, so
     * no key here is required by this method. File names have any double quotes stripped.
     */
    private void parseInitResponse(JSONObject jsonObject) {
        svrIp = jsonObject.optString("svrip");
        faqdata = jsonObject.optString("faqdata");
        faqYYdata = jsonObject.optString("faqYYdata");
        uploadUrl = jsonObject.optString("faqdataForm");
        svrPort = jsonObject.optString("svrport");
        point = jsonObject.optString("upload");
        showUrl = jsonObject.optString("show_url");
        point2 = jsonObject.optString("point");
        apiDomain = jsonObject.optString("apiDomain");
        vipChatDomain = jsonObject.optString("vipChatDomain");

        faqAimlFileName = jsonObject.optString("faqFileName").replace("\"", "");
        operFileName = jsonObject.optString("OperFileName").replace("\"", "");
        storyAimlFileName = jsonObject.optString("storyAimlFileName").replace("\"", "");
        faqAimlFileNameRaw = jsonObject.optString("faqAimlFileName").replace("\"", "");
        topic = jsonObject.optString("topic");
        isSetCrmToken = jsonObject.optBoolean("isSetCrmToken");

        // pushServer holds the name built from the story file (flag true), not the push host. The
        // push host comes from pushServerConfig.
        pushServer = DownloadUtil.buildStoryOrFaqName(storyAimlFileName, true);
        faqAimlPath = DownloadUtil.buildStoryOrFaqName(faqAimlFileNameRaw, false);

        cdnUrl = jsonObject.optString("cdnUrl");
        mInitPeriod = jsonObject.optLong("initPeriod");

        // Network check setting
        NetworkDiagnostics.applyRemoteConfig(jsonObject.optString("networkCheckSetting"));
        SdkCore.unreadMessage = jsonObject.optBoolean("isUnreadMessage");
        SdkCore.unreadMessageTime = jsonObject.optLong("unreadMessageTime");
        SdkCore.enabled = jsonObject.optBoolean("isOpenUploadLogFile");
        pushServerConfig = jsonObject.optString("pushServer");
        isOpenPushServer = jsonObject.optBoolean("isOpenPushServer");

        boolean videoUploadEnabled = jsonObject.optBoolean("isOpenVideoUpload", false);
        int videoUploadSizeLimit = jsonObject.optInt("videoUploadSizeLimit", 0);
        // The capitalized key is read only when the lowercase one is missing or 0, so a value
        // under either spelling is used.
        if (videoUploadSizeLimit == 0) videoUploadSizeLimit = jsonObject.optInt("VideoUploadSizeLimit", 0);
        ChatMediaUtils.setUploadConfig(videoUploadEnabled, videoUploadSizeLimit);
    }

    /**
     * finishInit runs first so cdnUrl has its default and the client settings are applied before
     * the FaqManager calls use these fields.
     */
    private void startServices() {
        finishInit();
        FaqManager.sendFeedback(cdnUrl, faqAimlFileNameRaw, pushServer, faqAimlPath);
        FaqManager.rateFaq(cdnUrl, faqAimlFileName);
        FaqManager.cancelFaqRating(cdnUrl, operFileName);
        FaqManager.sendFeedbackSafe(cdnUrl, storyAimlFileName, pushServer, faqAimlPath);
    }

}
