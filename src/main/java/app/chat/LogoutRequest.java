/*
 * Builds the logout call with feedback, type, session messages and optional tags, and on reply
 * sets the chat connection status and disconnects it in the background.
 */
package app.chat;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.chat2.Logger;
import app.chat4.ChatClient;
import app.chat4.JsonWrapper;
import app.faq.UuidStore;
import app.request.BaseRequest;

public final class LogoutRequest extends BaseRequest {

    public LogoutRequest(int type, String strFeedBack, JSONArray session_msgs, JSONArray tags) {
        params = new HashMap<>();
        params.put("feedback", strFeedBack);
        params.put("type", type);
        params.put("session_msgs", session_msgs);
        // Game info (platform and locale code) is sent only for type 1.
        if (type == 1) {
            params.put("gameinfo", buildGameInfo());
        }
        // Null or empty tag arrays are left out of the request.
        if (tags != null && tags.length() > 0) {
            params.put("tags", tags);
        }
        action = "logout";
        // Buffered logs are cleared as soon as the request is built, before any reply arrives.
        Logger.clearLogs();
    }

    private JSONObject buildGameInfo() {
        final JSONObject gameInfoObj = new JSONObject();
        // A failing put is only printed, so the returned object may lack some fields.
        try {
            gameInfoObj.put("platform", "android");

            String strTempLanguage = UuidStore.getInstance().getLocaleCode();
            gameInfoObj.put("language", strTempLanguage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gameInfoObj;
    }

    @Override
    public void handleResponse(JsonWrapper jasonResule) {
        ChatClient.mqttTypeStatus = 6;

        Logger.getInstance().info("Elva CBLogoutCommand handleResponse mqttTypeStatus:" + ChatClient.mqttTypeStatus);


        ChatClient.getInstance().disconnectOnBackground();
    }
}
