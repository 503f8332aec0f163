/*
 * Registers a push token for a player by posting JSON to /api/crmtoken on ChatClient's current
 * domain. On a response whose flag is true, it stores the player id, token and push type in
 * PushConfig. An empty reply or any exception leaves PushConfig unchanged.
 */
package app.startup;

import android.text.TextUtils;

import app.chat2.HttpRequest;
import app.chat2.PushConfig;
import app.chat2.SdkInfo;
import app.chat2.StringUtils;
import app.chat4.ChatClient;
import app.faq.UuidStore;
import sdk.core.SdkCore;

import org.json.JSONObject;

public class PushTokenTask implements Runnable {

    private String playerId;

    private String token;

    private int pushTypeId;

    public PushTokenTask(String playerId, String token, int pushTypeId) {
        this.playerId = playerId;
        this.token = token;
        this.pushTypeId = pushTypeId;
    }

    @Override
    public void run() {
        String result = "";
        try {
            result = postCrmToken();
            // An empty reply, including the "" that postCrmToken returns on failure, ends the task
            // without touching PushConfig.
            if (TextUtils.isEmpty(result)) {
                return;
            }
            handleResponse(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleResponse(String data) throws Exception {
        // Only a true flag records the values; a missing flag reads as false. Invalid JSON throws
        // back to run, which prints it.
        if (new JSONObject(data).optBoolean("flag")) {
            PushConfig.setCrmPushUid(playerId);
            PushConfig.setCrmPushToken(token);
            PushConfig.setCrmPushPlatform(pushTypeId);
        }
    }

    private String postCrmToken() {
        String domain = ChatClient.getLanguage();
        // Falls back to the default host when ChatClient has no domain set yet.
        if (StringUtils.isEmpty(domain)) {
            domain = "hq.example";
        }

        String pushUrl = "https://" + domain + "/api/crmtoken";

        String nickName = SdkCore.getInstance().getRequestConfig().getUserName();
        // An empty user name is sent as "anonymous".
        if (StringUtils.isEmpty(nickName)) {
            nickName = "anonymous";
        }

        try {
            JSONObject body = new JSONObject();
            body.put("token", token);
            body.put("pushTypeId", pushTypeId);
            body.put("playerId", playerId);

            body.put("playerName", nickName);
            body.put("sdkVersion", SdkInfo.sdkVersion);
            body.put("sdkVersionDetail", SdkInfo.sdkVersionDetail);
            body.put("language", UuidStore.getInstance().getLocaleCode());
            body.put("platform", 2);
            body.put("deviceId", SdkCore.getInstance().getEventReporter().getDeviceId());
            body.put("appId", SdkCore.getInstance().getCommonParams().getAppId());
            HttpRequest httpRequest = new HttpRequest(pushUrl);
            httpRequest.sendJson(body);
            return httpRequest.getResponse();
        } catch (Exception e) {
            // Failures while building or sending the request fall through to "", which run treats
            // as nothing to store.
            e.printStackTrace();
        }

        return "";
    }

}
