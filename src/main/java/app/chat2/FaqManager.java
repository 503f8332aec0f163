/*
 * Manages FAQ and feedback data fetched from the server configured in SdkCore, with each entry
 * point choosing between a direct load and a fallback background task. rateFaq and cancelFaqRating
 * start a DownloadUtil download; on success they delete old files and load JSON into
 * ChatRepository or FaqRepository, and on missing input or failure they start FaqListTask or
 * FaqFallbackTask on a new thread. initFaqData loads the whole FAQ list for the current locale.
 * The loaders share state through UuidStore.needsInit, the SdkCore faqLoaded and faqOpLoaded flags
 * and ConfigStore keys. The feedback methods forward to DownloadUtil.downloadAiml, and
 * sendFeedbackSafe also re-initialises or disables ChatBotManager.
 */
package app.chat2;

import android.app.Activity;

import org.fusesource.mqtt.client.Callback;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.chat.ui.ActivityTracker;
import app.chat4.ChatClient;
import app.chatbot.ChatBotManager;
import app.faq.ChatRepository;
import app.faq.FaqRepository;
import app.faq.UuidStore;
import faqtask.FaqFallbackTask;
import faqtask.FaqListTask;
import sdk.core.SdkCore;
import util.DownloadUtil;

public class FaqManager {

    /**
     * Forwards only when both url and feedbackId are non-empty; otherwise it does nothing, whereas
     * sendFeedbackSafe also sets ChatBotManager.isReady to false in that case.
     */
    public static void sendFeedback(String url, String feedbackId, String gmailTo, String content) {
        if (!StringUtils.isEmpty(url) && !StringUtils.isEmpty(feedbackId)) {
            submitFeedbackRequest(url, feedbackId, gmailTo, content);
        }
    }

    /**
     * An empty url, faqId or base URL skips the download and goes straight to fetchFaqList, so the
     * list is always refreshed by one route or the other.
     */
    public static void rateFaq(String url, String faqId) {
        if (!StringUtils.isEmpty(url) && !StringUtils.isEmpty(faqId)) {
            String baseUrl = SdkCore.getInstance().getCommonParams().getBaseUrl();
            if (!StringUtils.isEmpty(baseUrl)) {
                // On success the old files for faqId are deleted and the FAQ is then reloaded from
                // the server through refreshFaq; a download failure falls back to fetchFaqList.
                DownloadUtil.downloadFaq(url, faqId, new Callback<Void>() {
                    @Override
                    public void onSuccess(Void value) {
                        DownloadUtil.deleteOldFaqFiles(faqId);
                        refreshFaq(faqId);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        fetchFaqList();
                    }
                });
            } else {
                fetchFaqList();
            }
        } else {
            fetchFaqList();
        }
    }

    /**
     * Follows the same pattern as rateFaq, but for the faqop data: it uses downloadFaqOP and
     * loadFaqOperations, and falls back to fetchFaqFallback instead of fetchFaqList.
     */
    public static void cancelFaqRating(String url, String faqId) {
        if (!StringUtils.isEmpty(url) && !StringUtils.isEmpty(faqId)) {
            String baseUrl = SdkCore.getInstance().getCommonParams().getBaseUrl();
            if (!StringUtils.isEmpty(baseUrl)) {
                DownloadUtil.downloadFaqOP(url, faqId, new Callback<Void>() {
                    @Override
                    public void onSuccess(Void value) {
                        DownloadUtil.deleteOldFaqOPFiles(faqId);
                        loadFaqOperations(faqId);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        fetchFaqFallback();
                    }
                });
            } else {
                fetchFaqFallback();
            }
        } else {
            fetchFaqFallback();
        }
    }

    /**
     * Unlike sendFeedback, it re-initialises ChatBotManager once the download succeeds and leaves
     * isReady false when the input is missing or the download fails.
     */
    public static void sendFeedbackSafe(String url, String feedbackId, String gmailTo, String content) {
        if (!StringUtils.isEmpty(url) && !StringUtils.isEmpty(feedbackId)) {
            submitFeedbackWithSync(url, feedbackId, gmailTo, content);
        } else {
            ChatBotManager.isReady = false;
        }
    }

    /**
     * The literal default guarantees a non-empty endpoint, and the endpoint only gates the start,
     * since FaqFallbackTask is built without it. Each call starts another thread, so repeated
     * calls run tasks in parallel.
     */
    public static void fetchFaqFallback() {
        String endpoint = ChatClient.getMqttPassword();
        if (StringUtils.isEmpty(endpoint)) {
            endpoint = "https://support.example/elva/api/faqs1";
        }
        if (!StringUtils.isEmpty(endpoint)) {
            new Thread(new FaqFallbackTask()).start();
        }
    }

    public static void fetchFaqList() {
        String endpoint = ChatClient.getMqttUser();
        if (StringUtils.isEmpty(endpoint)) {
            endpoint = "https://support.example/elva/api/faqs";
        }
        // Unlike fetchFaqFallback, this needs a current Activity and
        // ChatPushHelper.isChatAvailable to pass, so no task starts while no activity is tracked.
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity != null && !StringUtils.isEmpty(endpoint) && ChatPushHelper.isChatAvailable(activity)) {
            new Thread(new FaqListTask()).start();
        }
    }

    public static void initFaqData() {
        // The flag is cleared before any work, so a JSONException from the request leaves it
        // false; it becomes true only after a successful import.
        UuidStore.needsInit = false;
        String baseUrl = SdkCore.getInstance().getCommonParams().getBaseUrl();
        if (!StringUtils.isEmpty(baseUrl)) {
            String requestUrl = baseUrl + "json/faq/" + UuidStore.getInstance().getLocaleCode() + "/";
            try {
                JSONObject response = new JSONObject(AppContextHolder.httpGet(requestUrl));
                String dbKey = response.optString("faqkey");
                JSONArray faqList = response.optJSONArray("faqlist");
                // optJSONArray returns null when "faqlist" is absent, which is the only case
                // handled as "no data" here.
                if (faqList != null) {
                    SdkCore.getInstance().faqLoaded = true;
                    new ChatRepository().importJson(faqList);
                    UuidStore.getInstance().setFaqDbKey(dbKey);
                    String language = SdkCore.getInstance().getRequestConfig().getLanguage();
                    // The import, the key, the isFirstinit flag and the stored language are
                    // recorded together, so the saved language matches the data just imported.
                    ConfigStore.putBoolean("isFirstinit", true);
                    ConfigStore.putString("sqliteFaqLanguage", language);
                    UuidStore.needsInit = true;
                } else {
                    UuidStore.needsInit = false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            UuidStore.needsInit = false;
        }
    }

    /**
     * Runs the HTTP request on the calling thread, which for cancelFaqRating is the download
     * callback's thread.
     */
    private static void loadFaqOperations(String faqId) {
        if (!StringUtils.isEmpty(faqId)) {
            String baseUrl = SdkCore.getInstance().getCommonParams().getBaseUrl();
            if (!StringUtils.isEmpty(baseUrl)) {
                String requestUrl = baseUrl + "json/faqop/"
                        + UuidStore.getInstance().getLocaleCode() + "/" + faqId;
                try {
                    JSONObject response = new JSONObject(AppContextHolder.httpGetRaw(requestUrl));
                    // getJSONArray throws JSONException when "faqlist" is missing, so that case
                    // ends in the catch block, which also falls back to fetchFaqFallback.
                    JSONArray faqList = response.getJSONArray("faqlist");
                    if (faqList != null) {
                        // Records success and the request language under "sqliteFaqOPLanguage",
                        // separate from the "sqliteFaqLanguage" key used for the main FAQ data.
                        SdkCore.getInstance().faqOpLoaded = true;
                        new FaqRepository().importJson(faqList);
                        String language = SdkCore.getInstance().getRequestConfig().getLanguage();
                        ConfigStore.putString("sqliteFaqOPLanguage", language);
                    } else {
                        fetchFaqFallback();
                    }
                } catch (JSONException e) {
                    fetchFaqFallback();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does the same import as initFaqData, but for a single faqId path and without touching
     * UuidStore.needsInit; a missing list or bad JSON falls back to fetchFaqList.
     */
    private static void loadFaqById(String faqId) {
        if (!StringUtils.isEmpty(faqId)) {
            String baseUrl = SdkCore.getInstance().getCommonParams().getBaseUrl();
            if (!StringUtils.isEmpty(baseUrl)) {
                String requestUrl = baseUrl + "json/faq/"
                        + UuidStore.getInstance().getLocaleCode() + "/" + faqId;
                try {
                    JSONObject response = new JSONObject(AppContextHolder.httpGetRaw(requestUrl));
                    String dbKey = response.optString("faqkey");
                    JSONArray faqList = response.optJSONArray("faqlist");
                    if (faqList != null) {
                        SdkCore.getInstance().faqLoaded = true;
                        new ChatRepository().importJson(faqList);
                        UuidStore.getInstance().setFaqDbKey(dbKey);
                        String language = SdkCore.getInstance().getRequestConfig().getLanguage();
                        ConfigStore.putBoolean("isFirstinit", true);
                        ConfigStore.putString("sqliteFaqLanguage", language);
                    } else {
                        fetchFaqList();
                    }
                } catch (JSONException e) {
                    fetchFaqList();
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Passes an empty second argument and text as the third, the reverse of
     * submitFeedbackWithSync. Download failures are ignored.
     */
    public static void submitFeedbackRequest(String url, String text, String gmailTo, String content) {
        DownloadUtil.downloadAiml(url, "", text, content, new Callback<Void>() {
            @Override
            public void onSuccess(Void value) {
                DownloadUtil.deleteOldAimlFiles(gmailTo, content);
            }

            @Override
            public void onFailure(Throwable error) {
            }
        });
    }

    /**
     * Passes gmailTo as the last download argument but content to deleteOldAimlFiles. On success
     * it calls ChatBotManager.init with the SDK app id and request language, so the bot is rebuilt
     * only after new data arrives.
     */
    private static void submitFeedbackWithSync(String url, String text, String gmailTo, String content) {
        DownloadUtil.downloadAiml(url, text, "", gmailTo, new Callback<Void>() {
            @Override
            public void onSuccess(Void value) {
                DownloadUtil.deleteOldAimlFiles(gmailTo, content);
                ChatBotManager.init(SdkCore.getInstance().getCommonParams().getAppId(),
                        SdkCore.getInstance().getRequestConfig().getLanguage());
            }

            @Override
            public void onFailure(Throwable error) {
                ChatBotManager.isReady = false;
            }
        });
    }

    /**
     * Package-visible entry point to loadFaqById, used by the rateFaq success callback.
     */
    static void refreshFaq(String faqId) {
        loadFaqById(faqId);
    }
}
