/*
 * Runnable that posts one JSON report of app, device, player and SDK details to the chatnetwork
 * endpoint and prints the response when it is non-empty; nothing else reads the response.
 */
package app.chatbot;

import android.text.TextUtils;

import app.chat2.HttpRequest;
import app.chat2.SdkInfo;
import app.chat2.StringUtils;
import app.chat4.ChatClient;
import app.faq.UuidStore;
import sdk.core.SdkCore;

import org.json.JSONObject;

public class SendChatMsgTask implements Runnable {

    @Override
    public void run() {
        try {
            String returnStr = sendRequest();
            if (TextUtils.isEmpty(returnStr)) {
                return;
            }
            System.out.println("Elva SendChatMsgNetworkTask responseStr:" + returnStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String sendRequest() {
        // The value of ChatClient.getLanguage() serves as the request host, with a fixed host when
        // it is empty.
        String domain = ChatClient.getLanguage();
        if (StringUtils.isEmpty(domain)) {
            domain = "chat-service.example";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("https://").append(domain).append("/elva/api/sdk/chatnetwork");
        // Falls back to the device id when no player id is set, so playerId and deviceId can be
        // equal.
        String playerId = SdkCore.getInstance().getRequestConfig().getPlayerId();
        if (StringUtils.isEmpty(playerId)) {
            playerId = SdkCore.getInstance().getEventReporter().getDeviceId();
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appId", SdkCore.getInstance().getCommonParams().getAppId());
            jsonObject.put("deviceId", SdkCore.getInstance().getEventReporter().getDeviceId());
            jsonObject.put("lan", UuidStore.getInstance().getLocaleCode());
            jsonObject.put("playerId", playerId);
            jsonObject.put("sdkVersion", SdkInfo.sdkVersion);
            jsonObject.put("sdkVersionDetail", SdkInfo.sdkVersionDetail);
            jsonObject.put("type", ChatClient.userDisplayName);
            // type carries ChatClient.userDisplayName, and platform is the constant 2.
            jsonObject.put("platform", 2);

            HttpRequest httpRequest = new HttpRequest(sb.toString());
            httpRequest.sendJson(jsonObject);
            return httpRequest.getResponse();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure yields an empty string, which run treats like an empty response.
        return "";
    }
}
