/*
 * Sends a private chat message with its image flag, timestamp and user tags, attaching buffered
 * logs once per cycle of the logsSent flag; the reply enables history or FAQ depending on
 * unreadCount and stores the server timestamp.
 */
package app.chat;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.faq.UuidStore;
import app.chat2.ChatPushHelper;
import app.chat2.Logger;
import app.chat2.StringUtils;
import app.chat4.ChatClient;
import app.chat4.JsonWrapper;
import app.request.BaseRequest;
import sdk.core.SdkCore;

/**
 * 发送消息给接口命令
 */
public class PrivateChatRequest extends BaseRequest {


    public PrivateChatRequest(String msg, String img, long timeStamp) {
        this.params = new HashMap<>();
        this.params.put("msg", msg);
        this.params.put("imgFlag", img);
        this.params.put("timeStamp", timeStamp);
        this.params.put("chatTags", ChatClient.userName);
        this.action = "chat.private";

        // 日志只随第一条消息上传
        if (!SdkCore.getInstance().logsSent) {
            ArrayList<HashMap> logs = Logger.getLogs();
            if (logs != null && logs.size() > 0) {
                this.params.put("logs", StringUtils.toJson(logs));
            }
            SdkCore.getInstance().logsSent = true;
        }
    }

    @Override
    public void handleResponse(JsonWrapper wrapper) {
        // A null wrapper or an empty raw reply returns before any state changes.
        if (wrapper == null) return;

        String rawJson = wrapper.getRawJson();
        if (StringUtils.isEmpty(rawJson)) return;

        try {
            JSONObject resultObj = new JSONObject(rawJson);
            // Success is either a true flag or a state of "ok".
            boolean isUploadSuccess = resultObj.optBoolean("flag");
            String state = resultObj.optString("state");

            if (isUploadSuccess || (!StringUtils.isEmpty(state) && state.equals("ok"))) {
                // unreadCount 1 enables history and 2 enables FAQ; other values change neither.
                if (ChatClient.unreadCount == 1) {
                    ChatClient.historyEnabled = true;
                }
                if (ChatClient.unreadCount == 2) {
                    ChatClient.faqEnabled = true;
                }

                if (wrapper.has("timeStamp")) {
                    String timeStamp = wrapper.getString("timeStamp");
                    // 存储时间戳
                    UuidStore.getInstance().saveChatTimeStamp(timeStamp);
                }
            }

            // Runs whether or not the upload succeeded.
            ChatPushHelper.handleUploadLogFlag(wrapper);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
