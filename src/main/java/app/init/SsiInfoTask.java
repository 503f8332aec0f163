/*
 * Fetches a title and description for one FAQ entry and hands the result to the chat screens. The
 * constructor reads the target id, type and URL from a parameter map, and run posts a signed form
 * to that URL. When both fields are non-empty, run writes them into the same map under msg.
 * Whatever happens, the map is then passed to whichever chat activity or fragment is currently
 * registered.
 */
package app.init;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.chat.ui.ActivityTracker;
import app.chat2.HttpRequest;
import app.chat2.Logger;
import app.chat2.StringUtils;
import sdk.core.SdkManager;

import org.json.JSONObject;

public class SsiInfoTask implements Runnable {
    private Map<String, String> params;
    private String url;
    private String faqId;
    private String faqType;

    /**
     * Keeps the caller's map rather than a copy, so the msg entry added in run is visible to the
     * caller too.
     */
    public SsiInfoTask(Map<String, String> params) {
        this.params = params;
        this.faqId = params.get("url2Id");
        this.faqType = params.get("url2Type");
        this.url = params.get("url2Content");
    }

    private Map<String, String> buildRequestParams() {
        Map<String, String> params = new HashMap<>();
        SdkManager sdkManager = SdkManager.getInstance();
        String uid = sdkManager.getRequestConfig().getUid();
        String serverId = sdkManager.getRequestConfig().getServerId();
        String appId = sdkManager.getCommonParams().getAppId();
        Long timestamp = System.currentTimeMillis();
        String time = String.valueOf(timestamp);
        // The signature is the MD5 of time, uid, a fixed key, serverId and appId joined in that
        // order; the same timestamp value is sent in the timestamp field so both match.
        String signString = time + uid + "YOUR_SIGN_KEY" + serverId + appId;
        String sig = StringUtils.md5(signString);
        params.put("uid", uid);
        params.put("faqId", faqId);
        params.put("sig", sig);
        params.put("serverId", serverId);
        params.put("appId", appId);
        params.put("timestamp", Long.toString(timestamp));
        params.put("preview", "1");
        params.put("type", faqType);
        return params;
    }

    @Override
    public void run() {
        try {
            HttpRequest request = new HttpRequest(url);
            request.sendForm(buildRequestParams());
            String result = request.getResponse();
            // An empty response skips parsing, but the finally block still refreshes the screens
            // with the map unchanged.
            if (TextUtils.isEmpty(result)) {
                return;
            }
            Logger.getInstance().debug("Elva GetSSIInfoTask result:" + result);
            JSONObject json = new JSONObject(result);
            String title = json.getString("title");
            String description = json.getString("description");
            if (title != null && !title.equals("") && description != null && !description.equals("")) {
                // For example, title Help and description Reset steps give msg Help, a newline,
                // then Reset steps.
                params.put("msg", title + "\n" + description);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ActivityTracker.getChatMainActivity() != null) {
                ActivityTracker.getChatMainActivity().refreshMsgListFromServer(params, null);
            }
            if (ActivityTracker.getChatMainFragment() != null) {
                ActivityTracker.getChatMainFragment().refreshMsgListFromServr(params, null);
            }
        }
    }
}
