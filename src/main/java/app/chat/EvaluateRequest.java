/*
 * Sends a conversation rating (star index, chosen options and free text) and, on reply, passes the
 * server's "fb" and "rateStore" values to whichever chat screen is currently tracked, activity or
 * fragment.
 */
package app.chat;

import com.ljoy.chatbot.ChatMainActivity;
import com.ljoy.chatbot.op.ChatMainFragment;

import java.util.HashMap;

import org.json.JSONArray;

import app.chat.ui.ActivityTracker;
import app.chat4.JsonWrapper;
import app.request.BaseRequest;
import sdk.core.SdkCore;

public final class EvaluateRequest extends BaseRequest {

    public EvaluateRequest(int index, JSONArray jsonArrayTemp, String elseMsg) {
        params = new HashMap<>();
        params.put("choose_list", jsonArrayTemp);
        params.put("star_index", index);
        params.put("else_msg", elseMsg);
        action = "alice.chat.evaluate";
    }

    @Override
    public void handleResponse(JsonWrapper json) {
        // Clearing logsSent makes the next PrivateChatRequest attach the buffered logs again.
        SdkCore.getInstance().logsSent = false;

        ChatMainActivity activityTemp = ActivityTracker.getChatMainActivity();
        if (activityTemp != null) {
            // 将后端评价信息返回并显示
            String strTempLink = json.has("fb") ? json.getString("fb") : "";
            String hasStore = json.has("rateStore") ? json.getString("rateStore") : "";
            ActivityTracker.getChatMainActivity().setConversationEvaluation(strTempLink, hasStore);
        }

        // The activity and the fragment are checked separately, so both are updated when both are
        // tracked.
        ChatMainFragment fgTemp = ActivityTracker.getChatMainFragment();
        if (fgTemp != null) {
            // 将后端评价信息返回并显示
            String strTempLink = json.has("fb") ? json.getString("fb") : "";
            String hasStore = json.has("rateStore") ? json.getString("rateStore") : "";
            ActivityTracker.getChatMainFragment().setConversationEvaluation(strTempLink, hasStore);
        }
    }
}
