/*
 * Handles the login reply: it loads conversation data through ChatMessageLoader and turns each
 * unread message entry into a flat string map that the activity and fragment render. Parsing goes
 * through instance fields: the parse helpers fill one message's text, timestamp, links, comment
 * status and action strings, notifyUi copies them into a map, and resetState clears them before
 * the next entry. The reply's re_type picks a plain conversation refresh (2) or the full login
 * path (1, also the default), which ends by storing the last message id and refreshing the VIP
 * view.
 */
package app.chat;

import com.ljoy.chatbot.ChatMainActivity;
import com.ljoy.chatbot.op.ChatMainFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.ui.ActivityTracker;
import app.chat2.ChatPushHelper;
import app.chat4.ChatClient;
import app.chat4.JsonWrapper;
import app.chatbot.ChatBotManager;
import app.faq.UuidStore;
import app.request.BaseRequest;
import sdk.core.SdkCore;

public class LoginRequest extends BaseRequest {
    private String msg;
    private Long timeStamp;
    private String commentStatus = "0";
    private String urlTitle;
    private long lastMessageId;
    private String urlContent;
    private String url2Title;
    private String url2Content;
    private String url2Type;
    private String url2Id;
    private String actionStr;
    private String replyStr;
    private String template;
    private String isSimilarMatch = "";

    public LoginRequest(Map<String, Object> params) {
        this.params = params;
        this.action = "login";
    }

    /**
     * Clears the fields filled by the parse helpers, including lastMessageId, which is why
     * handleResponse assigns lastMessageId only after processMessages has run.
     */
    private void resetState() {
        lastMessageId = 0;
        timeStamp = 0L;
        commentStatus = "0";
        urlTitle = "";
        urlContent = "";
        msg = "";
        url2Title = "";
        url2Content = "";
        url2Type = "";
        url2Id = "";
        actionStr = "";
        replyStr = "";
        template = "";
    }


    private void processMessages(JsonWrapper json, ChatMainActivity activity, ChatMainFragment fg) {
        // Offline mode skips storing the raw list for push handling, but the messages are still
        // shown below.
        final boolean isOffline = SdkCore.getInstance().getRequestConfig().isOffline();

        // The raw "msgs" value, read as a string, is handed to ChatPushHelper when non-empty,
        // before the entries are parsed one by one.
        String jsonStrTemp = json.getString("msgs");
        if (!isOffline && jsonStrTemp.length() > 0) {
            ChatPushHelper.setPendingMessages(jsonStrTemp);
        }
        final List<JsonWrapper> arr = json.getObjectList("msgs");
        for (int i = 0; i < arr.size(); i++) {
            final JsonWrapper obj = arr.get(i);
            if (obj == null) {
                continue;
            }
            // The user's question is echoed before the msg check, so an entry with a question but
            // an empty or missing reply still shows the question.
            showQuestion(activity, fg, obj);
            if (!obj.has("msg")) {
                continue;
            } else if (obj.getString("msg").equals("")) {
                continue;
            }
            // Order matters: each parse helper writes the shared fields, and notifyUi must run
            // last because it reads them and then resets them for the next entry.
            parseSimilarMatch(obj);
            parseCommentStatus(obj);
            parseMessageBody(obj);
            parseUrl2(obj);
            buildActions(obj, i);
            notifyUi(activity, fg);
        }
    }

    /**
     * Joins every non-null action and reply with a separator after each, e.g. actions
     * [{action:"a",reply:"x"},{action:"b",reply:"y"}] give actionStr "a|b|" and replyStr "x|y|";
     * no actions yield empty strings.
     */
    private void buildActions(JsonWrapper obj, int i) {
        final StringBuilder keyBuilder = new StringBuilder();
        final StringBuilder valueBuilder = new StringBuilder();
        final List<JsonWrapper> vals = obj.getObjectList("actions");
        if (vals != null) {
            for (int j = 0; j < vals.size(); j++) {
                JsonWrapper content = vals.get(j);
                if (content == null) {
                    continue;
                }
                keyBuilder.append(content.getString("action"));
                keyBuilder.append("|");
                valueBuilder.append(content.getString("reply"));
                valueBuilder.append("|");
            }
        }
        actionStr = keyBuilder.toString();
        replyStr = valueBuilder.toString();
    }

    private void parseSimilarMatch(JsonWrapper obj) {
        // Overwritten only when the key is present, so an entry without it keeps the previous
        // value.
        if (obj.has("isSimilarMatch")) {
            isSimilarMatch = obj.getString("isSimilarMatch");
        }
    }

    /**
     * 获取faq的点赞和踩的情况
     */
    private void parseCommentStatus(JsonWrapper obj) {
        // Maps the faq like state: isLike "1" gives "2", "2" gives "3", any other value or a
        // missing isLike gives "1", a non-faq type gives "0", and a missing type leaves the
        // current value.
        if (obj.has("alicekm")) {
            JsonWrapper objTemp = obj.getObject("alicekm");
            if (objTemp.has("type")) {
                if (objTemp.getString("type").equals("faq")) {
                    if (objTemp.has("isLike")) {
                        String comment = objTemp.getString("isLike");
                        switch (comment) {
                            case "1":
                                commentStatus = "2";
                                break;
                            case "2":
                                commentStatus = "3";
                                break;
                            default:
                                commentStatus = "1";
                                break;
                        }
                    } else {
                        commentStatus = "1";
                    }
                } else {
                    commentStatus = "0";
                }
            }
        }
    }

    /**
     * 将拼接的信息放到map并传给ui
     */
    private void notifyUi(ChatMainActivity activity, ChatMainFragment fg) {
        // Marks the bot as running, which handleResponse checks before processing unread messages
        // once the bot is ready.
        ChatBotManager.isRunning = true;
        Map<String, String> map = new HashMap<>();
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
        map.put("isSimilarMatch", isSimilarMatch);

        if (activity != null) {
            activity.refreshMsgListFromServer(map, null);
        }
        if (fg != null) {
            fg.refreshMsgListFromServr(map, null);
        }

        // Clearing after dispatch keeps one entry's text, links and actions from appearing on a
        // later entry that lacks them.
        resetState();
    }

    private void handleConversationRefresh(ChatMainActivity activity, ChatMainFragment fg, JsonWrapper json) {
        // false distinguishes this refresh from the login path, which passes true and uses the
        // returned message id.
        ChatMessageLoader.getInstance().processChatData(json, false);
        if (activity != null) {
            activity.refreshConversationView();
        }
        if (fg != null) {
            fg.showConversation();
        }
    }

    private void handleVipAndRefresh(ChatMainActivity activity, ChatMainFragment fg) {
        // Everything here, including saving lastMessageId as the chat timestamp, happens only when
        // the SDK reports it is loggable.
        if (SdkCore.getInstance().isLoggable()) {
            final UuidStore uuidStore = UuidStore.getInstance();
            // 存储时间戳
            uuidStore.saveChatTimeStamp(Long.toString(lastMessageId));
            if (activity != null) {
                activity.showVip = true;
            }
            if (fg != null) {
                fg.goShowVip = true;
            }

            if (activity != null) {
                activity.refreshVipView();
            }
            if (fg != null) {
                fg.runRefreshConversationView();
            }
        }
    }

    private void parseUrl2(JsonWrapper obj) {
        final JsonWrapper urlObj2 = obj.getObject("url2");
        if (urlObj2 != null) {
            this.url2Title = urlObj2.getString("title");
            this.url2Content = urlObj2.getString("content");
            this.url2Type = urlObj2.getString("type");
            this.url2Id = urlObj2.getString("id");
        }
    }

    private void parseMessageBody(JsonWrapper obj) {
        this.msg = obj.getString("msg");
        this.timeStamp = obj.getLong("timeMillis");
        // A missing timeMillis falls back to the current time, so the map gets a number.
        if (this.timeStamp == null) {
            this.timeStamp = System.currentTimeMillis();
        }
        JsonWrapper objTemp = obj.getObject("url");
        if (objTemp != null) {
            this.urlTitle = objTemp.getString("title");
            this.urlContent = objTemp.getString("content");
        }
        if (obj.has("template")) {
            this.template = obj.getString("template");
        }
    }

    private void showQuestion(ChatMainActivity activity, ChatMainFragment fg, JsonWrapper obj) {
        // Only a present, non-empty question is echoed as a client message; imgFlag is forwarded
        // as "1" whenever the key exists, whatever its value.
        if (obj.has("question")) {
            if (!obj.getString("question").equals("")) {
                String strTempQuestion = obj.getString("question");
                Map<String, String> mapTemp = new HashMap<>();
                mapTemp.put("msg", strTempQuestion);
                if (obj.has("imgFlag")) {
                    mapTemp.put("imgFlag", "1");
                }
                if (activity != null) {
                    activity.refreshMsgFromClient(mapTemp);
                }
                if (fg != null) {
                    fg.refreshMsgListFromClient(mapTemp);
                }
            }
        }
    }


    @Override
    public void handleResponse(JsonWrapper josn) {
        // A missing re_type is treated as 1, the login path.
        final int re_type;
        if (josn.getInt("re_type") != null) {
            re_type = josn.getInt("re_type");
        } else {
            re_type = 1;
        }

        ChatMainActivity activity = ActivityTracker.getChatMainActivity();
        ChatMainFragment fg = ActivityTracker.getChatMainFragment();

        // re_type 2 only reloads the conversation; values other than 1 or 2 do nothing except the
        // final setEnabled call.
        if (re_type == 2) {
            handleConversationRefresh(activity, fg, josn);
        }
        else if (re_type == 1) {
            // true selects the login handling in ChatMessageLoader; the returned id is kept for
            // the timestamp saved in handleVipAndRefresh.
            final long messageId = ChatMessageLoader.getInstance().processChatData(josn, true);

            // When the bot is not ready, unread messages are processed whenever no login is
            // pending; once ready, they are also skipped while a previous batch is running, since
            // notifyUi sets isRunning.
            if (!ChatBotManager.isReady) {
                if (josn.has("msgs") && !ChatClient.isLoginPending()) {
                    //处理未读消息
                    processMessages(josn, activity, fg);
                }
            } //如果有未读消息,而且没有正在运行，则刷新未读消息。
            else if (josn.has("msgs") && !ChatClient.isLoginPending() && !ChatBotManager.isRunning) {
                //处理未读消息
                processMessages(josn, activity, fg);
            }

            // Assigned after processMessages because each notifyUi call resets lastMessageId to
            // zero.
            lastMessageId = messageId;
            handleVipAndRefresh(activity, fg);
        }
        SdkCore.getInstance().setEnabled(false);
    }

}
