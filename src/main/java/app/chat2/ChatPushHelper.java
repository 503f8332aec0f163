/*
 * Static state and helpers behind the chat's MQTT link. A client is configured for the chat host.
 * Each incoming publish is split into a cmd and JSON params. The handle* methods route those
 * params to whichever of the chat activity and fragment is non-null. Push payloads are flattened
 * into string maps before the screens see them. Login params are read from SdkCore and UuidStore,
 * so those must be set up before they are built. The ready flag and pending messages are only
 * stored here.
 */
package app.chat2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ljoy.chatbot.ChatMainActivity;
import com.ljoy.chatbot.op.ChatMainFragment;

import org.fusesource.hawtbuf.Buffer;
import org.fusesource.hawtbuf.UTF8Buffer;
import org.fusesource.mqtt.client.MQTT;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.chat4.ChatClient;
import app.chat4.JsonWrapper;
import app.chat4.MqttTopics;
import app.faq.UuidStore;
import sdk.core.SdkCore;

/**
 * The chat client's MQTT side: the connection settings, the login parameters, and the server
 * pushes (agent messages, form chats, withdrawals, rating requests) handed to the chat screen.
 */
public final class ChatPushHelper {
    public static String lastReply = "";
    public static boolean isInitialized;
    private static boolean chatReady;
    private static String pendingMessages = "";

    private ChatPushHelper() {
    }

    /** The topic's last segment is the cmd; the payload is its JSON params. */
    public static Map<String, Object> parseMqttPayload(UTF8Buffer topic, Buffer payload) throws Exception {
        // For topic a/b/chat the cmd is "chat". A topic without '/' gives lastIndexOf -1, so the
        // whole topic name becomes the cmd.
        String name = topic.toString();
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", name.substring(name.lastIndexOf('/') + 1));
        // The payload bytes are decoded as UTF-8 and must form a JSON object; otherwise the
        // JSONException reaches the caller.
        params.put("params", new JsonWrapper(new JSONObject(new String(payload.toByteArray(), StandardCharsets.UTF_8))));
        return params;
    }

    public static MQTT createMqttClient(MqttTopics topics, String appId, String userId) throws Exception {
        MQTT mqtt = new MQTT();
        mqtt.setHost(ChatClient.getHost(), ChatClient.getPort());
        // The client id joins app id, user id and device id, so each player on each device has its
        // own MQTT session. Under MQTT, a second connection with the same id makes the broker drop
        // the first.
        mqtt.setClientId(appId + "_" + userId + "_" + SdkCore.getInstance().getEventReporter().getDeviceId());
        // The keep-alive is 60 seconds, cast because the library's setter takes a short.
        mqtt.setKeepAlive((short) 60);
        mqtt.setVersion("3.1.1");
        // With a clean session the broker keeps no subscriptions or queued messages between
        // connects, so topics must be subscribed again after every connect.
        mqtt.setCleanSession(true);
        return mqtt;
    }

    /**
     * Only logs the requested mode; no connection is opened here.
     */
    public static void connectChatService(boolean loginEnabled, boolean login) {
        Logger.log("Elva connectChatService login:" + login + " withRole:" + loginEnabled);
    }

    public static void setChatReady(boolean ready) {
        chatReady = ready;
    }

    public static void setPendingMessages(String messages) {
        pendingMessages = messages;
    }

    /** The login params: the player, the app and this device. */
    public static Map<String, Object> buildRoleInfoParams(boolean withRole) {
        // The base params are always sent. The player uid, name, server and custom data are added
        // only when withRole is true.
        Map<String, Object> params = new HashMap<>();
        params.put("appId", SdkCore.getInstance().getCommonParams().getAppId());
        params.put("deviceId", SdkCore.getInstance().getEventReporter().getDeviceId());
        params.put("lan", UuidStore.getInstance().getLocaleCode());
        params.put("sdkVersion", SdkInfo.sdkVersion);
        if (withRole) {
            params.put("playerUid", SdkCore.getInstance().getRequestConfig().getUserId());
            params.put("playerName", SdkCore.getInstance().getRequestConfig().getUserName());
            params.put("serverId", SdkCore.getInstance().getRequestConfig().getServerId());
            params.put("customData", SdkCore.getInstance().getRequestConfig().getCustomData());
        }
        return params;
    }

    /** Chat needs a connected network. */
    public static boolean isChatAvailable(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and having no active network both count as unavailable.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Flattens the JSON into strings with optString, so nested objects and numbers arrive as their
     * text. An unparseable payload is printed and yields an empty map.
     */
    private static Map<String, String> toMap(JsonWrapper params) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(params.getRawJson());
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /** An agent's message in the bot chat. */
    public static void handlePushMessage(ChatMainActivity activity, ChatMainFragment fragment, JsonWrapper params) {
        // The same map instance goes to both screens when both exist.
        Map<String, String> message = toMap(params);
        if (activity != null) activity.refreshMsgListFromServer(message, null);
        if (fragment != null) fragment.refreshMsgListFromServr(message, null);
    }

    /** An agent's message in the form (ticket) conversation. */
    public static void handleChatPush(ChatMainActivity activity, ChatMainFragment fragment, JsonWrapper params) {
        Map<String, String> message = toMap(params);
        if (activity != null) activity.showConversationInList(message.get("name"), message.get("pic"), message, 0);
        if (fragment != null) fragment.refreshConversationListFromServr(message);
    }

    /** Removes the withdrawn message (matched by its timeStamp) from the conversation. */
    public static void handleWithdrawPush(ChatMainActivity activity, ChatMainFragment fragment, JsonWrapper params) {
        // removeMessage ignores a null timeStamp and leaves the lists as they were, but the views
        // are still refreshed.
        String timeStamp = params.getString("timeStamp");
        if (activity != null) {
            removeMessage(activity.getConversationDataList(), timeStamp);
            activity.refreshConversationListView();
        }
        if (fragment != null) {
            removeMessage(fragment.getConversationDataList(), timeStamp);
            fragment.refresConversationListView();
        }
    }

    private static void removeMessage(List<Object> list, String timeStamp) {
        if (list == null || timeStamp == null) return;
        // Iterates backwards so that removing index i does not shift items not yet checked. Every
        // map with a matching timeStamp is removed, so duplicates all go.
        for (int i = list.size() - 1; i >= 0; i--) {
            Object item = list.get(i);
            // String.valueOf lets a numeric timeStamp stored in the map match the pushed string;
            // for example, 12345 matches "12345". Items that are not maps are kept.
            if (item instanceof Map && timeStamp.equals(String.valueOf(((Map<?, ?>) item).get("timeStamp")))) {
                list.remove(i);
            }
        }
    }

    /** The server closed the conversation and asks for a rating (and, with rateStore, a store review). */
    public static void handleStoreReview(ChatMainActivity activity, ChatMainFragment fragment, JsonWrapper params) {
        String link = params.getString("link");
        String rateStore = params.getString("rateStore");
        if (activity != null) {
            activity.setConversationEvaluation(link, rateStore);
            activity.refreshConversationEvaluation();
        }
        if (fragment != null) {
            fragment.setConversationEvaluation(link, rateStore);
            fragment.refreshConversationEvaluation();
        }
    }

    /** A reply asking for the log again ("uploadLog") makes the next message carry it. */
    public static void handleUploadLogFlag(JsonWrapper reply) {
        // Acts only when SdkCore.enabled is set. Clearing logsSent lets the log be attached again;
        // a reply without uploadLog leaves the flag alone.
        if (SdkCore.enabled && reply.has("uploadLog")) {
            SdkCore.getInstance().logsSent = false;
        }
    }
}
