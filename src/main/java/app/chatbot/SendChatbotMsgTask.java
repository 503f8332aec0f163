/*
 * Runnable that posts the given message, with app, device, player and SDK details, to the chatbot
 * endpoint and prints the response when it is non-empty.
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

public class SendChatbotMsgTask  implements Runnable {

    /**
     * JSON object text; it is parsed only when the request body is built.
     */
    private String message;

    public SendChatbotMsgTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        try {
            String returnStr = sendRequest();
            if (TextUtils.isEmpty(returnStr)) {
                return;
            }
            System.out.println("Elva SendChatbotMsgTask responseStr:" + returnStr);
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
        sb.append("https://").append(domain).append("/elva/api/sdk/chatbot");
        // Falls back to the device id when no player id is set.
        String playerId = SdkCore.getInstance().getRequestConfig().getPlayerId();
        if (StringUtils.isEmpty(playerId)) {
            playerId = SdkCore.getInstance().getEventReporter().getDeviceId();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appId", SdkCore.getInstance().getCommonParams().getAppId());
            jsonObject.put("language", UuidStore.getInstance().getLocaleCode());
            jsonObject.put("deviceId", SdkCore.getInstance().getEventReporter().getDeviceId());
            jsonObject.put("playerId", playerId);
            jsonObject.put("platform", 2);
            jsonObject.put("sdkVersion", SdkInfo.sdkVersion);
            jsonObject.put("sdkVersionDetail", SdkInfo.sdkVersionDetail);
            // Text that is not a JSON object throws here, so no request is sent and the
            // empty-string result is returned.
            jsonObject.put("message", new JSONObject(message));

            HttpRequest httpRequest = new HttpRequest(sb.toString());
            httpRequest.sendJson(jsonObject);
            return httpRequest.getResponse();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // run treats this empty string like an empty response and prints nothing.
        return "";
    }
}
