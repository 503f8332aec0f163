/*
 * Holds one static AliceBot and turns its XML answers into chat JSON. init builds the bot from the
 * SDK download path and then sends the welcome at once. respond, fetchWelcome and respondWelcome
 * each run bot.respondXml, convert the XML with XML.toJSONObject, reshape it in a parse method and
 * pass the string to ChatEventDispatcher. The parse methods rebuild the shared replyJson and set
 * hasMessage, and the put helpers then write into that same replyJson, so a parse call and the
 * caller's read of hasMessage belong to one sequence. Failures and empty replies clear isReady.
 */
package app.chatbot;

import bitoflife.chatterbean.AliceBot;
import bitoflife.chatterbean.AliceBotMother;
import bitoflife.chatterbean.json.JSONArray;
import bitoflife.chatterbean.json.JSONObject;
import bitoflife.chatterbean.json.XML;

import com.ljoy.chatbot.ChatMainActivity;
import com.ljoy.chatbot.op.ChatMainFragment;

import app.chat.ui.ActivityTracker;
import app.chat2.Logger;
import app.chat2.StringUtils;
import app.startup.StartupTask;
import sdk.core.SdkCore;

public class ChatBotManager {

    /**
     * Prepared again by setUp on every init call, before any check, and then used to create the
     * bot.
     */
    private static AliceBotMother botMother = new AliceBotMother();
    /**
     * Null until init succeeds; respond, fetchWelcome and respondWelcome clear isReady and return
     * while it is null.
     */
    private static AliceBot bot;

    /**
     * The one reply message being built; each parse method replaces it, and the put helpers and
     * checkWildcard write into whichever object it holds at that moment.
     */
    private static JSONObject replyJson;

    /**
     * Set by the parse methods: true once the msgs.msg string is non-empty, false when it is empty
     * or missing or when parsing throws.
     */
    private static boolean hasMessage;
    /**
     * Set true only by init after the bot is created; cleared by each failure or empty-reply path.
     */
    public static boolean isReady;
    public static boolean isRunning;
    public static boolean isEnabled = false;

    /**
     * 解析回复内容
     */
    private static JSONObject parseReply(JSONObject reply, String question) {
        // Expects the converted reply to carry a msgs field holding JSON text with a non-empty
        // msg. For msgs {"msg":"Hi"} and question "q" the result is
        // {"msgs":[{"msg":"Hi","timeMillis":now,"question":"q"}]}, plus url, url2, actions, tags
        // or alicekm entries when present. Returns null when msg is empty or alicekm has type
        // wildcard; on an exception it returns whatever list held, null if it was not yet created.
        Logger.log("elvaLog", "AIBOT 返回消息。。。。。。。。。。。。。。2" + reply.toString());
        JSONArray msgsArray = new JSONArray();
        JSONObject list = null;
        String msgs = reply.optString("msgs");
        try {
            if (msgs != null && !msgs.equals("")) {
                replyJson = new JSONObject();
                JSONObject jsonObject = new JSONObject(msgs);
                String msgStr = jsonObject.optString("msg");
                if (msgStr != null && !msgStr.equals("")) {
                    list = new JSONObject();
                    hasMessage = true;
                    replyJson.put("msg", msgStr);
                    replyJson.put("timeMillis", System.currentTimeMillis());
                    replyJson.put("question", question);
                    // Runs before the other helpers, so a wildcard match returns null with nothing
                    // more added, and respond then sends the raw message to the chat screen
                    // instead of dispatching a reply. hasMessage is already true at this point.
                    if (checkWildcard(jsonObject) == null) return null;
                    putUrl(jsonObject);
                    putUrl2(jsonObject);
                    putActions(jsonObject);
                    putTags(jsonObject);
                    // Added only after every helper has filled it, so the array holds exactly one
                    // message.
                    msgsArray.put(replyJson);
                    list.put("msgs", msgsArray);
                } else {
                    hasMessage = false;
                }
            } else {
                hasMessage = false;
            }
        } catch (Exception e) {
            // Malformed nested JSON text in any helper lands here and also marks the bot not
            // ready.
            Logger.log("elvaLog", "AIBOT 返回消息。。。。。。json。。Exception。。。。。。");
            hasMessage = false;
            isReady = false;
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 初始化机器人
     */
    public static void init(String botName, String master) {
        // Runs on every call, so a repeated init prepares the mother anew before the path check.
        botMother.setUp();
        try {
            String downloadFilePath = SdkCore.getInstance().getCommonParams().getDownloadFilePath();
            // Without a download path no new bot is created and whatever bot was set before is
            // kept.
            if (StringUtils.isEmpty(downloadFilePath)) {
                Logger.log("Elva", "AIBOT 返回。。。。。。。。。。。downloadFilePath。。。null");
                isReady = false;
                return;
            }
            // newInstance may return null or throw; both leave isReady false.
            bot = botMother.newInstance(downloadFilePath, botName, master);
            if (bot != null) {
                Logger.log("Elva", "AIBOT 初始化成功。。。。。。。。。。。。。。");
                isReady = true;
                // The welcome is sent only after isReady is true, and its own failures can clear
                // isReady again.
                respondWelcome();

            } else {
                Logger.log("Elva", "AIBOT 返回。。。。。。。。。。。bot。。。null");
                isReady = false;
            }
        } catch (Exception e) {
            Logger.log("Elva", "AIBOT 返回。。。。。。。。。。。bot。。Exception.");
            isReady = false;
            e.printStackTrace();
        }
    }

    /**
     * Action
     */
    private static void putActions(JSONObject jsonObject) throws Exception {
        // Reads actions.action as a JSON array whose elements each hold an action field of JSON
        // text with name and reply; an element whose text is {name: buy, reply: ok} becomes
        // {action: buy, reply: ok} under actions in replyJson.
        String actions = jsonObject.optString("actions");
        if (actions != null && !actions.equals("")) {
            JSONObject actionsJson = new JSONObject(actions);
            String action = actionsJson.optString("action");
            if (action != null && !action.equals("")) {
                JSONArray jsonArray = new JSONArray(action);
                JSONArray content = new JSONArray();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = new JSONObject();
                    String tag = jsonArray.getJSONObject(i).optString("action");
                    if (tag != null && !tag.equals("")) {
                        JSONObject tagJson = new JSONObject(tag);
                        json.put("action", tagJson.optString("name"));
                        json.put("reply", tagJson.optString("reply"));
                        // Written at the source index i rather than appended; elements with empty
                        // action text are skipped.
                        content.put(i, json);
                    }
                }
                replyJson.put("actions", content);
            }
        }
    }

    /**
     * Tag 解析
     */
    private static void putTags(JSONObject jsonObject) throws Exception {
        // Same shape as putActions: tags.tag is a JSON array whose elements carry a tag field of
        // JSON text, and each becomes {name, id} under tags in replyJson.
        String tags = jsonObject.optString("tags");
        if (tags != null && !tags.equals("")) {
            JSONObject tagsJson = new JSONObject(tags);
            String tag = tagsJson.optString("tag");
            if (tag != null && !tag.equals("")) {
                JSONArray jsonArray = new JSONArray(tag);
                JSONArray content = new JSONArray();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = new JSONObject();
                    String tag1 = jsonArray.getJSONObject(i).optString("tag");
                    if (tag1 != null && !tag1.equals("")) {
                        JSONObject tagJson = new JSONObject(tag1);
                        json.put("name", tagJson.optString("name"));
                        json.put("id", tagJson.optString("id"));
                        content.put(i, json);
                    }
                }
                replyJson.put("tags", content);
            }
        }
    }


    /**
     * 解析语料中首次欢迎语
     */
    private static JSONObject parseWelcome(JSONObject reply) {
        // Same steps as parseReply but without the question field; fetchWelcome uses it and reads
        // hasMessage right after the call.
        Logger.log("elvaLog", "AIBOT 返回消息。。。。。。。。。。。。。。2" + reply.toString());
        JSONObject list = null;
        JSONArray msgsArray = new JSONArray();
        String msgs = reply.optString("msgs");
        try {
            if (msgs != null && !msgs.equals("")) {
                replyJson = new JSONObject();
                JSONObject jsonObject = new JSONObject(msgs);
                String msgStr = jsonObject.optString("msg");
                if (msgStr != null && !msgStr.equals("")) {
                    list = new JSONObject();
                    hasMessage = true;
                    replyJson.put("msg", msgStr);
                    replyJson.put("timeMillis", System.currentTimeMillis());
                    if (checkWildcard(jsonObject) == null) return null;
                    putUrl(jsonObject);
                    putUrl2(jsonObject);
                    putActions(jsonObject);
                    putTags(jsonObject);
                    msgsArray.put(replyJson);
                    list.put("msgs", msgsArray);
                } else {
                    hasMessage = false;
                }
            } else {
                hasMessage = false;
            }
        } catch (Exception e) {
            Logger.log("elvaLog", "AIBOT 返回消息。。。。。。json。。Exception。。。。。。");
            hasMessage = false;
            isReady = false;
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 添加alice连接串
     */
    private static void putAlicekm(JSONObject jsonObject) throws Exception {
        // Unlike checkWildcard, copies type and id without rejecting the wildcard type; only
        // parseWelcomeReply uses it.
        String alicekm = jsonObject.optString("alicekm");
        if (alicekm != null && !alicekm.equals("")) {
            JSONObject alicekmJson = new JSONObject(alicekm);
            JSONObject json = new JSONObject();
            json.put("type", alicekmJson.optString("type"));
            json.put("id", alicekmJson.optString("id"));
            replyJson.put("alicekm", json);
        }
    }

    /**
     * Copies only title and content from the url JSON text into replyJson.url; other keys are
     * dropped.
     */
    private static void putUrl(JSONObject reply) throws Exception {
        String url = reply.optString("url");
        if (url != null && !url.equals("")) {
            JSONObject urlJson = new JSONObject(url);
            JSONObject json = new JSONObject();
            json.put("title", urlJson.optString("title"));
            json.put("content", urlJson.optString("content"));
            replyJson.put("url", json);
        }
    }

    /**
     * 获取欢迎语 XML消息串
     */
    public static void fetchWelcome() {
        try {
            if (bot == null) {
                isReady = false;
                return;
            }
            // Asks the bot for the fixed DEFAULTWELCOMETEXT input; a usable answer is dispatched
            // with false as the first argument of dispatchWelcome.
            JSONObject reply = parseWelcome(XML.toJSONObject
                    (bot.respondXml("DEFAULTWELCOMETEXT")));
            if (reply != null) {
                Logger.log("elvaLog", "AIBOT 返回消息。。。。。。。。。。。。。。3" + reply.toString());
                // A non-null reply can still have hasMessage false when a helper threw after list
                // was created.
                if (hasMessage) {
                    ChatEventDispatcher.getInstance().dispatchWelcome(false, reply.toString());
                } else {
                    isReady = false;
                    // With no usable welcome, isReady is cleared and a StartupTask(0) is started
                    // on a new thread; the null-reply branch below does the same.
                    StartupTask previousTask = new StartupTask(0);
                    new Thread(previousTask, "窗口一").start();
                }
            } else {
                isReady = false;
                StartupTask previousTask = new StartupTask(0);
                new Thread(previousTask, "窗口一").start();
            }
        } catch (Exception e) {
            isReady = false;
            e.printStackTrace();
        }
    }

    /**
     * 解析回复内容
     */
    private static JSONObject parseWelcomeReply(JSONObject reply) {
        // Always returns an object, empty when there is no message, so respondWelcome decides by
        // hasMessage. Compared with parseWelcome it adds no timeMillis or tags and keeps a
        // wildcard alicekm through putAlicekm.
        JSONObject list = new JSONObject();
        JSONArray msgsArray = new JSONArray();
        String msgs = reply.optString("msgs");
        try {
            if (msgs != null && !msgs.equals("")) {
                replyJson = new JSONObject();
                JSONObject jsonObject = new JSONObject(msgs);
                String msgStr = jsonObject.optString("msg");
                if (msgStr != null && !msgStr.equals("")) {
                    hasMessage = true;
                    replyJson.put("msg", msgStr);
                    putAlicekm(jsonObject);
                    putUrl(jsonObject);
                    putUrl2(jsonObject);
                    putActions(jsonObject);
                    msgsArray.put(replyJson);
                    list.put("msgs", msgsArray);
                } else {
                    hasMessage = false;
                }
            } else {
                hasMessage = false;
            }
        } catch (Exception e) {
            Logger.log("elvaLog", "AIBOT 返回消息。。。。。。json。。Exception。。。。。。");
            hasMessage = false;
            isReady = false;
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取欢迎语 XML消息串
     */
    private static void respondWelcome() {
        try {
            if (bot == null) {
                isReady = false;
                return;
            }
            // Called from init once the bot exists; the welcome goes out through
            // dispatchWelcomeReply rather than dispatchWelcome.
            JSONObject reply = parseWelcomeReply(
                    XML.toJSONObject(bot.respondXml("DEFAULTWELCOMETEXT")));
            if (reply != null) {
                Logger.log("Elva", "AIBOT 返回消息。。。。。。。。。。。。。。1" + reply.toString());
                if (hasMessage) {
                    ChatEventDispatcher.getInstance().dispatchWelcomeReply(reply.toString());
                } else {
                    isReady = false;
                }
            } else {
                isReady = false;
            }
        } catch (Exception e) {
            isReady = false;
            e.printStackTrace();
        }
    }


    /**
     * 添加alice连接串，类型为 wildcard 时返回 null
     */
    private static JSONObject checkWildcard(JSONObject jsonObject) throws Exception {
        // Returns null when the alicekm type is wildcard, leaving replyJson without alicekm;
        // otherwise copies type and id in and returns replyJson, which is also the result when
        // alicekm is absent. Callers use only the null check.
        String alicekm = jsonObject.optString("alicekm");
        if (alicekm != null && !alicekm.equals("")) {
            JSONObject alicekmJson = new JSONObject(alicekm);
            JSONObject json = new JSONObject();
            String type = alicekmJson.optString("type");
            if (type.equals("wildcard")) {
                return null;
            }
            json.put("type", alicekmJson.optString("type"));
            json.put("id", alicekmJson.optString("id"));
            replyJson.put("alicekm", json);
        }
        return replyJson;
    }

    /**
     * 根据用户消息查询
     */
    public static void respond(String message) {
        try {
            if (bot == null) {
                isReady = false;
                return;
            }
            // The user message is both sent to the bot and stored as the question of the reply.
            JSONObject reply = parseReply(XML.toJSONObject
                    (bot.respondXml(message)), message);
            if (reply != null) {
                Logger.log("elvaLog", "AIBOT 返回消息。。。。。。。。。。。。。。4" + reply.toString());
                ChatEventDispatcher.getInstance().dispatchReply(reply.toString(), message);
            } else {
                // A null reply (empty msg, wildcard match or an early parse error) hands the
                // message to the chat activity and fragment; each is skipped when ActivityTracker
                // returns null, and both receive it when both exist.
                ChatMainActivity activity = ActivityTracker.getChatMainActivity();
                ChatMainFragment fragment = ActivityTracker.getChatMainFragment();
                if (activity != null) {
                    activity.sendBotMessage(message);
                }
                if (fragment != null) {
                    fragment.doAIBOTSendMsg(message);
                }
            }
        } catch (Exception e) {
            isReady = false;
            e.printStackTrace();
        }
    }

    /**
     * Like putUrl but for url2, also copying type and id.
     */
    private static void putUrl2(JSONObject jsonObject) throws Exception {
        String url = jsonObject.optString("url2");
        if (url != null && !url.equals("")) {
            JSONObject urlJson = new JSONObject(url);
            JSONObject json = new JSONObject();
            json.put("title", urlJson.optString("title"));
            json.put("content", urlJson.optString("content"));
            json.put("type", urlJson.optString("type"));
            json.put("id", urlJson.optString("id"));
            replyJson.put("url2", json);
        }
    }
}
