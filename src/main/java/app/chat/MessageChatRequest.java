/*
 * Sends a user question, optionally flagged as an image or as a wildcard answer request, and turns
 * the bot's reply into a string map for the chat screens. handleResponse runs a fixed series of
 * parse helpers that fill instance fields, then sendResult copies them into the map, starts a
 * background SendChatbotMsgTask with the raw reply, and dispatches. Dispatch either refreshes the
 * activity and fragment directly or, when the reply carries a url2 object whose type is not "9",
 * hands the map to SsiInfoTask on a new thread instead.
 */
package app.chat;

import com.ljoy.chatbot.ChatMainActivity;
import com.ljoy.chatbot.op.ChatMainFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.model.ChatMessage;
import app.chat.ui.ActivityTracker;
import app.chat2.StringUtils;
import app.chat4.JsonWrapper;
import app.chatbot.SendChatbotMsgTask;
import app.init.SsiInfoTask;
import app.request.BaseRequest;

/**
 * 发送消息命令
 */
public final class MessageChatRequest extends BaseRequest {
    /**
     * Holds the reply's url2 object; being non-null is what routes dispatch to SsiInfoTask.
     */
    private JsonWrapper similarMatchHolder;
    private Long timeStamp;
    /**
     * Reused across replies and cleared at the start of handleResponse.
     */
    private ArrayList<ChatMessage> tags = new ArrayList<>();
    private String msg = "";
    private String question = "";
    private String commentStatus = "0";
    private String urlTitle = "";
    private String urlContent = "";
    private String url2Title = "";
    private String url2Content = "";
    private String url2Type = "";
    private String url2Id = "";
    private String actionStr = "";
    private String replyStr = "";
    private String template;
    private String replyType;
    private String alicekmType = "";
    private String alicekmId = "";
    private String originalData = "";
    private String isSimilarMatch = "";

    public MessageChatRequest(String questionTemp, String img, boolean wildCard) {
        params = new HashMap<>();
        params.put("msg", questionTemp);
        // imgFlag is sent only when img is exactly "1".
        if (img.equals("1")) {
            params.put("imgFlag", img);
        }
        if (wildCard) {
            params.put("answer_type", "wildcard");
        }
        action = "alice.message.chat";
    }

    private void parseSimilarMatch(JsonWrapper jasonResule) {
        if (jasonResule.has("isSimilarMatch")) {
            isSimilarMatch = jasonResule.getString("isSimilarMatch");
        }
    }

    /**
     * Separators go only between entries, e.g. two actions "a" and "b" with replies "x" and "y"
     * give actionStr "a|b" and replyStr "x|y"; no actions leave both empty.
     */
    private void parseActions(JsonWrapper jasonResule) {
        final StringBuilder keyBuilder = new StringBuilder();
        final StringBuilder valueBuilder = new StringBuilder();
        final List<JsonWrapper> vals = jasonResule.getObjectList("actions");
        if (vals != null) {
            for (int i = 0; i < vals.size(); i++) {
                JsonWrapper content = vals.get(i);
                if (content == null) {
                    continue;
                }
                keyBuilder.append(content.getString("action"));
                if (i != vals.size() - 1) {
                    keyBuilder.append("|");
                }

                valueBuilder.append(content.getString("reply"));
                if (i != vals.size() - 1) {
                    valueBuilder.append("|");
                }
            }
        }
        actionStr = keyBuilder.toString();
        replyStr = valueBuilder.toString();
    }

    /**
     * replyType is "1" only when alicekm exists and its type is "wildcard"; every other case gives
     * "0".
     */
    private void parseReplyType(JsonWrapper jasonResule) {
        JsonWrapper objTemp = jasonResule.getObject("alicekm");
        if (objTemp != null) {
            String strType = objTemp.getString("type");

            if (strType != null && strType.equals("wildcard")) {
                replyType = "1";
            } else {
                replyType = "0";
            }
        } else {
            replyType = "0";
        }
    }

    /**
     * 是否可以点赞和踩的判断
     */
    private void parseAlicekm(JsonWrapper jasonResule) {
        // Without alicekm or its type, the type, id and commentStatus keep their current values; a
        // faq type enables rating with "1", any other type gives "0".
        if (jasonResule.has("alicekm")) {
            JsonWrapper obj = jasonResule.getObject("alicekm");
            if (obj != null && obj.has("type")) {
                alicekmType = obj.getString("type");
                alicekmId = obj.getString("id");
                if (obj.getString("type").equals("faq")) {
                    commentStatus = "1";
                } else {
                    commentStatus = "0";
                }
            }
        }
    }

    /**
     * Each non-null entry adds a ChatMessage with its name and id to tags.
     */
    private void parseTags(JsonWrapper jasonResule) {
        final List<JsonWrapper> tagList = jasonResule.getObjectList("tags");
        if (tagList != null) {
            for (int i = 0; i < tagList.size(); i++) {
                final JsonWrapper content = tagList.get(i);
                if (content == null) {
                    continue;
                }
                final ChatMessage tag = new ChatMessage();
                tag.setName(content.getString("name"));
                tag.setId(content.getInt("id"));
                tags.add(tag);
            }
        }
    }

    private void sendResult() {
        // The raw reply is forwarded on a separate thread only when it is non-empty.
        if (!StringUtils.isEmpty(originalData)) {
            Thread thread = new Thread(new SendChatbotMsgTask(originalData));
            thread.start();
        }
        final Map<String, String> map = new HashMap<String, String>();
        map.put("timeStamp", Long.toString(timeStamp));
        map.put("msg", msg);
        map.put("commentStatus", commentStatus);
        map.put("template", template);
        map.put("urlTitle", urlTitle);
        map.put("urlContent", urlContent);
        map.put("url2Title", url2Title);
        map.put("url2Content", url2Content);
        map.put("url2Type", url2Type);
        map.put("url2Id", url2Id);
        map.put("actionStr", actionStr);
        map.put("replyStr", replyStr);
        map.put("replyType", replyType);
        map.put("question", question);
        map.put("alicekmType", alicekmType);
        map.put("alicekmId", alicekmId);
        map.put("originalData", originalData);
        map.put("isSimilarMatch", isSimilarMatch);

        // Only the last tag's name and id go into the map; the full list is passed separately by
        // dispatchToUi.
        if (tags != null && tags.size() > 0) {
            ChatMessage tag = tags.get(tags.size() - 1);
            map.put("tagName", tag.getName());
            map.put("tagId", String.valueOf(tag.getId()));
        }
        dispatchToUi(map);
    }

    private void dispatchToUi(Map<String, String> map) {
        ChatMainActivity activity = ActivityTracker.getChatMainActivity();
        ChatMainFragment fragment = ActivityTracker.getChatMainFragment();


        if (activity != null) {
            // Example: a url2 of type "9" goes straight to refreshMsgListFromServer, while a url2
            // of another type such as "1" starts SsiInfoTask instead.
            boolean ssi = similarMatchHolder != null && !StringUtils.isEqual("9", url2Type);
            if (ssi) {
                SsiInfoTask task = new SsiInfoTask(map);
                Thread thread = new Thread(task, "窗口一");
                thread.start();
            } else {
                activity.refreshMsgListFromServer(map, tags);
            }

        }
        if (fragment != null) {
            // The same check is repeated for the fragment, so with both screens tracked two
            // SsiInfoTask threads start with the same map.
            boolean ssi = similarMatchHolder != null && !StringUtils.isEqual("9", url2Type);

            if (ssi) {
                SsiInfoTask task = new SsiInfoTask(map);
                Thread thread = new Thread(task, "窗口一");
                thread.start();
            } else {
                fragment.refreshMsgListFromServr(map, tags);
            }
        }
    }

    private void parseUrl2(JsonWrapper jasonResule) {
        // Assigned on every reply, so a reply without url2 sets the holder to null and takes the
        // direct refresh path.
        this.similarMatchHolder = jasonResule.getObject("url2");
        if (similarMatchHolder != null) {
            this.url2Title = similarMatchHolder.getString("title");
            this.url2Content = similarMatchHolder.getString("content");
            this.url2Type = similarMatchHolder.getString("type");
            this.url2Id = similarMatchHolder.getString("id");
        }
    }

    private void parseMessage(JsonWrapper jasonResule) {
        this.msg = jasonResule.getString("msg");
        this.question = jasonResule.getString("question");
        this.timeStamp = jasonResule.getLong("timeMillis");
        JsonWrapper objTemp = jasonResule.getObject("url");
        if (objTemp != null) {
            this.urlTitle = objTemp.getString("title");
            this.urlContent = objTemp.getString("content");
        }
        // template is replaced only when the key is present.
        if (jasonResule.has("template")) {
            this.template = jasonResule.getString("template");
        }
    }


    @Override
    public void handleResponse(JsonWrapper jasonResule) {
        // Replies carrying a feedback key are ignored entirely.
        if (jasonResule.has("feedback")) {
            return;
        }
        tags.clear();
        // Kept for the background SendChatbotMsgTask and also put into the map as originalData.
        originalData = jasonResule.getRawJson();
        // The helpers only write fields and do not read each other's results; sendResult must come
        // last because it reads them all.
        parseSimilarMatch(jasonResule);
        parseAlicekm(jasonResule);
        parseReplyType(jasonResule);
        parseMessage(jasonResule);
        parseUrl2(jasonResule);

        parseActions(jasonResule);
        parseTags(jasonResule);
        // 向ui分发结果
        sendResult();
    }


}
