/*
 * Fetches the chat service's init configuration over HTTP, keeps the parsed values in instance
 * fields, then pushes them into ChatClient, FaqMqttManager and other static holders and starts the
 * FAQ file work. run resets the ready flags and starts a DauStatTask thread. requestInit then
 * fetches the JSON, parseInitResponse fills the fields, and startServices applies them through
 * finishInit before calling FaqManager. The fields are the shared state between these steps, so
 * parsing must come before applying. An empty response or any exception on this path ends in
 * SdkManager.startTimedInit instead.
 */
package app.startup;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.bootstrap.PostInitTask;
import app.chat.ui.ActivityTracker;
import util.DownloadUtil;
import app.chat2.ChatMediaUtils;
import app.chat2.ChatPushHelper;
import app.chat2.ContextHolder;
import app.chat2.DeviceInfo;
import app.chat2.FaqManager;
import app.chat2.HttpRequest;
import app.chat2.NetworkDiagnostics;
import app.chat2.ConfigStore;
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
import app.init.DauStatTask;
import org.json.JSONObject;
import sdk.core.SdkCore;
import sdk.core.SdkManager;

public class InitTask implements Runnable {
    private Context context;

    public InitTask(Context applicationContext) {
        context = applicationContext;
    }

    private boolean isSetCrmToken;

    // Checks whether the domain ends with the default service host
    public static boolean isTrustedHost(String domain) {
        String str_url = "hq.example";
        // Only the last ten characters are compared. For example, "chat.hq.example" (15 chars)
        // gives substring(5) = "hq.example" and passes, while null, empty or anything shorter than
        // ten characters is rejected before substring could throw.
        if (StringUtils.isEmpty(domain) || domain.length() < str_url.length()) {
            return false;
        }
        String str_domain = domain.substring(domain.length() - str_url.length());
        if (!StringUtils.isEmpty(str_domain) && str_domain.equals(str_url)) {
            return true;
        }
        return false;
    }

    private void startWindowThread() {
        // The stat task runs on its own thread, so it proceeds alongside the init request that run
        // starts next.
        DauStatTask tuichudaojiazu = new DauStatTask(context);
        Thread thread = new Thread(tuichudaojiazu, "窗口一");
        thread.start();
    }

    private void requestInit() {

        // An empty response and any exception from fetching, parsing or applying both hand off to
        // SdkManager.startTimedInit for the current activity. A non-numeric svrport throws inside
        // applyConfig after the domains, topic, FAQ URL and host are already set, and also lands
        // in this catch.
        String result = "";
        try {
            result = requestInitResponse();
            if (TextUtils.isEmpty(result)) {
                SdkManager.getInstance().startTimedInit(ActivityTracker.getCurrentActivity());
                return;
            }
            JSONObject jsonObject = new JSONObject(result);
            System.out.println("Elva SendRequestNewTask result:" + result);
            // Device info is loaded before parsing, so it is recorded even if the parse or apply
            // step later throws.
            StatisticsTracker.loadDeviceInfo(DeviceInfo.getDeviceInfoString(context));
            //解析请求出的数据
            parseInitResponse(jsonObject);
            startServices();
        } catch (Exception e) {
            SdkManager.getInstance().startTimedInit(ActivityTracker.getCurrentActivity());
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        try {
            // Keeps the last reply from ContextHolder in ChatPushHelper and clears both ready
            // flags before any init work starts.
            ChatPushHelper.lastReply = ContextHolder.getInstance().getLastReply();
            ChatPushHelper.isInitialized = false;
            ChatBotManager.isReady = false;
            startWindowThread();
            // requestInit runs on the caller's thread, so whoever runs this task blocks for up to
            // two HTTP requests.
            requestInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Written by parseInitResponse and read by applyConfig and startServices; they stay null until
     * a response has been parsed.
     */
    private String svrIp;
    private String svrPort;
    private String faqdata;
    private String faqdataForm;
    private String faqYYdata;
    private String uploadUrl;
    private String showUrl;
    private String cdnUrl;
    private String point;
    private String topic;
    private String apiDomain;
    private String vipChatDomain;
    private String faqFileName;
    private String operFileName;
    private String storyAimlFileName;
    private String faqAimlFileName;
    private String faqAimlPath;
    private String storyAimlPath;
    private boolean isOpenPushServer;
    private String pushServer;
    /**
     * Form fields for the POST. The map is created lazily and reused, so a later call overwrites
     * the same keys.
     */
    private Map<String, String> params;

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
        // An empty or non-numeric svrport throws NumberFormatException here, after the setters
        // above have already run.
        ChatClient.setPort(Integer.parseInt(svrPort));
        ChatClient.setLoginPending(isSetCrmToken);
        // The JSON fields arrive under other names: upload goes to the user token, faqdata and
        // faqYYdata to the MQTT user and password, faqdataForm to the device id, and point to the
        // client token.
        ChatClient.setUserToken(uploadUrl);
        ChatClient.setMqttUser(faqdata);
        ChatClient.setMqttPassword(faqYYdata);
        ChatClient.setDeviceId(faqdataForm);
        ChatClient.setClientToken(point);
        FaqMqttManager.setOpenPushServer(isOpenPushServer);

        if (!StringUtils.isEmpty(pushServer)) {
            // Expects "host:port". For example, "host:1883" sets host "host" and port 1883. A
            // value with no colon is ignored, parts after a second colon are dropped, and a
            // non-numeric port throws.
            String[] split = pushServer.split("\\:");
            if (split.length >= 2) {
                FaqMqttManager.setPushServerHost(split[0]);
                FaqMqttManager.setPushServerPort(Integer.parseInt(split[1]));
            }
        }
    }

    private void finishInit() {
        // parseInitResponse stores "" when cdnUrl is missing, so the default is set here, before
        // startServices hands cdnUrl to FaqManager.
        if (StringUtils.isEmpty(cdnUrl)) {
            cdnUrl = "https://cdn.hq.example/Elva";
        }
        // Config is applied before PostInitTask starts and onInitComplete runs, so ChatClient
        // already holds the new values by then.
        applyConfig();
        new Thread(new PostInitTask()).start();
        SdkCore.getInstance().onInitComplete();
        PushConfig.syncPushRegistration();
    }

    /**
     * First tries a form POST to /elva/api/init on the SDK's own domain, but only when
     * isTrustedHost accepts that domain. If the POST is skipped or returns empty, it sends a GET
     * to the stored set_init_req_url, or else the default initget URL, with appId, lan and the SDK
     * versions as query parameters. The result may still be empty, which requestInit treats as
     * failure.
     */
    private String requestInitResponse() {
        String result = "";
        StringBuilder sdkRequestUrl = new StringBuilder();
        String fallbackUrl = SdkCore.getInstance().getDomain();
        System.out.println("Elva SendRequestNewTask fallbackUrl is:" + fallbackUrl);
        if (!StringUtils.isEmpty(fallbackUrl) && isTrustedHost(fallbackUrl)) {
            fallbackUrl = String.format("https://%s/elva/api/init", fallbackUrl);
            System.out.println("Elva SendRequestNewTask fallbackUrl is:" + fallbackUrl);
            HttpRequest request = new HttpRequest(fallbackUrl);
            if (params == null)
                params = new HashMap<>();
            AppConfig config = SdkCore.getInstance().getCommonParams();
            params.put("appId", config.getAppId());
            params.put("appKey", config.getAppKey());
            params.put("domain", config.getDomain());
            params.put("deviceid", SdkCore.getInstance().getEventReporter().getDeviceId());
            params.put("sdkVersion", SdkInfo.sdkVersion);
            params.put("sdkVersionDetail", SdkInfo.sdkVersionDetail);
            params.put("gameInfo", DeviceInfo.getDeviceInfoString(context));
            params.put("lan", UuidStore.getInstance().getLocaleCode());
            request.sendForm(params);
            result = request.getResponse();
        }
        if (StringUtils.isEmpty(result)) {
            AppConfig config = SdkCore.getInstance().getCommonParams();
            String sdkInitUrl = ConfigStore.getString("set_init_req_url");
            if (StringUtils.isEmpty(sdkInitUrl)) {
                sdkRequestUrl.append("https://hq.example/elva/api/initget");
            } else {
                sdkRequestUrl.append(sdkInitUrl);
            }
            sdkRequestUrl.append("?appId=").append(config.getAppId());
            sdkRequestUrl.append("&lan=").append(UuidStore.getInstance().getLocaleCode());
            sdkRequestUrl.append("&sdkVersion=").append(SdkInfo.sdkVersion);
            sdkRequestUrl.append("&sdkVersionDetail=").append(SdkInfo.sdkVersionDetail);

            System.out.println("Elva SendRequestNewTask req:" + sdkRequestUrl.toString());
            result = HttpRequest.getText(sdkRequestUrl.toString());
        }
        return result;
    }

    /**
     * 解析请求出的数据
     *
     * @param jsonObject
     */
    private void parseInitResponse(JSONObject jsonObject) {
        // 设置聊天服务器
        String savedSvrIp = ConfigStore.getString("set_chat_domain");
        // A locally stored set_chat_domain takes priority over the server's svrip.
        if (StringUtils.isEmpty(savedSvrIp)) {
            svrIp = jsonObject.optString("svrip");
        } else {
            svrIp = savedSvrIp;
        }
        faqdata = jsonObject.optString("faqdata");
        faqYYdata = jsonObject.optString("faqYYdata");
        faqdataForm = jsonObject.optString("faqdataForm");
        svrPort = jsonObject.optString("svrport");
        uploadUrl = jsonObject.optString("upload");
        showUrl = jsonObject.optString("show_url");
        point = jsonObject.optString("point");
        apiDomain = jsonObject.optString("apiDomain");
        vipChatDomain = jsonObject.optString("vipChatDomain");

        // Quotes are stripped from the file names. optString gives "" for a missing key, so
        // replace never sees null.
        faqFileName = jsonObject.optString("faqFileName").replace("\"", "");
        operFileName = jsonObject.optString("OperFileName").replace("\"", "");
        storyAimlFileName = jsonObject.optString("storyAimlFileName").replace("\"", "");
        faqAimlFileName = jsonObject.optString("faqAimlFileName").replace("\"", "");
        topic = jsonObject.optString("topic");
        isSetCrmToken = jsonObject.optBoolean("isSetCrmToken");

        // Paths are built from the stripped names, with true for the story file and false for the
        // FAQ AIML file.
        storyAimlPath = DownloadUtil.buildStoryOrFaqName(storyAimlFileName, true);
        faqAimlPath = DownloadUtil.buildStoryOrFaqName(faqAimlFileName, false);

        // May be "", in which case finishInit later replaces it with the CDN default.
        cdnUrl = jsonObject.optString("cdnUrl");

        // Network check setting
        NetworkDiagnostics.applyRemoteConfig(jsonObject.optString("networkCheckSetting"));
        SdkCore.unreadMessage = jsonObject.optBoolean("isUnreadMessage");
        SdkCore.unreadMessageTime = jsonObject.optLong("unreadMessageTime");
        SdkCore.enabled = jsonObject.optBoolean("isOpenUploadLogFile");
        pushServer = jsonObject.optString("pushServer");
        isOpenPushServer = jsonObject.optBoolean("isOpenPushServer");

        boolean videoUploadEnabled = jsonObject.optBoolean("isOpenVideoUpload", false);
        int videoUploadSizeLimit = jsonObject.optInt("videoUploadSizeLimit", 0);
        // The lowercase key is tried first. For example, {"VideoUploadSizeLimit": 50} reads 0 from
        // the first key, then 50 from the capitalised one.
        if (videoUploadSizeLimit == 0) videoUploadSizeLimit = jsonObject.optInt("VideoUploadSizeLimit", 0);
        ChatMediaUtils.setUploadConfig(videoUploadEnabled, videoUploadSizeLimit);
    }

    private void startServices() {
        // finishInit must run first so cdnUrl has its default and ChatClient is configured before
        // FaqManager gets the CDN base and file names.
        finishInit();
        FaqManager.sendFeedback(cdnUrl, faqAimlFileName, storyAimlPath, faqAimlPath);
        FaqManager.rateFaq(cdnUrl, faqFileName);
        FaqManager.cancelFaqRating(cdnUrl, operFileName);
        FaqManager.sendFeedbackSafe(cdnUrl, storyAimlFileName, storyAimlPath, faqAimlPath);
    }

}
