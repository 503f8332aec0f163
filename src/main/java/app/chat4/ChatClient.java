/*
 * Keeps one MQTT connection for the chat screen and routes its traffic. Setup runs connect, then
 * setupConnection, then subscribeTopic; when the subscription succeeds, sendLogin publishes a
 * LoginRequest, and the matching "login" reply finishes the handshake in handleLoginResponse.
 * Incoming publishes are parsed into a command name plus parameters. dispatchMessage sends push
 * commands to ChatPushHelper and other replies to the BaseRequest stored in pendingRequests under
 * that command. The static configuration fields, pendingRequests, the connected flag and
 * mqttTypeStatus are shared by the singleton and its callbacks, and mqttTypeStatus records how far
 * setup has got.
 */
package app.chat4;

import android.app.Activity;

import com.ljoy.chatbot.ChatMainActivity;
import com.ljoy.chatbot.op.ChatMainFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.chat.LoginRequest;
import app.chat.LogoutRequest;
import app.chat.ui.ActivityTracker;
import app.chat2.ChatPushHelper;
import app.chat2.JsonUtils;
import app.chat2.Logger;
import app.chat2.StringUtils;
import app.faq.UuidStore;
import app.request.BaseRequest;
import sdk.core.SdkCore;

import org.fusesource.hawtbuf.Buffer;
import org.fusesource.hawtbuf.UTF8Buffer;
import org.fusesource.mqtt.client.Callback;
import org.fusesource.mqtt.client.CallbackConnection;
import org.fusesource.mqtt.client.Listener;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Topic;

/**
 * MQTT客户端
 */
public class ChatClient {
    /**
     * Reply handlers keyed by command name. A second request for the same command replaces the
     * first. Each entry is removed after its reply, except "chat.private", which stays registered.
     */
    private static Map<String, BaseRequest> pendingRequests = new HashMap<>();
    private static ArrayList<String> quickQuestions = new ArrayList<>();
    private static ArrayList<String> faqList = new ArrayList<>();
    private static ArrayList<String> historyList = new ArrayList<>();
    private static int port = 1883;
    private static String host = "wss142.help.example";
    private static String faqUrl = "https://help.example/elva/mFAQ/show.aspx";
    private static String userToken = "";
    private static String language = "";
    private static String appKey = "";
    private static String mqttUser = "";
    private static String mqttPassword = "";
    private static String deviceId = "";
    private static String clientToken = "";
    private static String vipChatDomain = "";
    /**
     * Set by the listener's connect and disconnect callbacks. While it is false, sendToServer
     * drops every request except a LoginRequest.
     */
    private boolean connected;
    public static boolean debugMode;

    public static boolean faqEnabled = false;
    public static boolean historyEnabled = false;
    public static String userName = "";
    public static String userDisplayName = "";
    public static int unreadCount = 0;
    /**
     * Set true by setupConnection when called with login true. While it is true, startConnection
     * does nothing.
     */
    private static boolean reconnectEnabled;
    private MqttTopics topics;
    private boolean loginEnabled;
    /**
     * Counts onConnected callbacks. Once it exceeds 5, each later disconnect also tears the
     * connection down.
     */
    private int reconnectAttempts;
    /**
     * Values set in this class are 0 after a disconnect or failed connect, 1 once connected, 2 if
     * the subscription failed, 3 once subscribed, 4 when login is sent, and 7 or 8 when a
     * disconnect fails or succeeds.
     */
    public static int mqttTypeStatus;  //MQTT 请求 当前处于哪一步 5 是完成
    private CallbackConnection connection;
    private boolean started;
    private static boolean loginPending;

    public static void setMqttUser(String mqttUser) {
        ChatClient.mqttUser = mqttUser;
    }

    public static void setUserToken(String userToken) {
        ChatClient.userToken = userToken;
    }

    public static String getMqttUser() {
        return mqttUser;
    }

    public static String getUserToken() {
        return userToken;
    }

    public static void setHost(String host) {
        ChatClient.host = host;
    }

    public static void setMqttPassword(String mqttPassword) {
        ChatClient.mqttPassword = mqttPassword;
    }

    public static void setDeviceId(String deviceId) {
        ChatClient.deviceId = deviceId;
    }

    public static void setQuickQuestions(ArrayList<String> quickQuestions) {
        ChatClient.quickQuestions = quickQuestions;
    }

    public static void setFaqList(ArrayList<String> faqList) {
        ChatClient.faqList = faqList;
    }

    public static void setHistoryList(ArrayList<String> historyList) {
        ChatClient.historyList = historyList;
    }

    public static void setPort(int port) {
        ChatClient.port = port;
    }

    public static void setFaqUrl(String faqUrl) {
        ChatClient.faqUrl = faqUrl;
    }

    public static void setAppKey(String appKey) {
        ChatClient.appKey = appKey;
    }

    public static void setLanguage(String language) {
        ChatClient.language = language;
    }

    public static void setVipChatDomain(String vipChatDomain) {
        ChatClient.vipChatDomain = vipChatDomain;
    }

    public static void setClientToken(String clientToken) {
        ChatClient.clientToken = clientToken;
    }


    public static void setReconnectEnabled(boolean reconnectEnabled) {
        ChatClient.reconnectEnabled = reconnectEnabled;
    }

    public static int getPort() {
        return port;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getLanguage() {
        return language;
    }

    public static ArrayList<String> getQuickQuestions() {
        return quickQuestions;
    }

    public static String getClientToken() {
        return clientToken;
    }

    public static ArrayList<String> getFaqList() {
        return faqList;
    }

    public static ArrayList<String> getHistoryList() {
        return historyList;
    }

    public static String getHost() {
        return host;
    }

    public static String getMqttPassword() {
        return mqttPassword;
    }

    /**
     * Uses URL type 3 and appends the FAQ id unchanged.
     */
    public static String getFaqUrlForId(String faqId) {
        return buildUrl(3) + "&faqid=" + faqId;
    }

    public static String getChatUrl() {
        return buildUrl(1);
    }

    /**
     * Concatenates the values as given. With faqUrl U, type 1, locale "en" and appId "42", it
     * returns U?type=1&l=en&appid=42.
     */
    private static String buildUrl(int type) {
        String locale = UuidStore.getInstance().getLocaleCode();
        String appId = SdkCore.getInstance().getCommonParams().getAppId();
        return faqUrl + "?type=" + type + "&l=" + locale + "&appid=" + appId;
    }


    private static boolean isReconnectEnabled() {
        return ChatClient.reconnectEnabled;
    }

    /**
     * Returns "disconnect" while not connected, and an empty string otherwise.
     */
    public String getConnectionStatus() {
        if (!connected)
            return "disconnect";
        else
            return "";
    }

    /* empty constructor*/
    private ChatClient() {
    }

    /*singleton pattern, thread safety and lazy loading.*/
    private static class SingletonHolder {
        /**
         * The holder class is initialised on the first getInstance call, so exactly one ChatClient
         * is created.
         */
        private static final ChatClient INSTANCE = new ChatClient();
    }

    public static synchronized ChatClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Must be called before a login can go out, because sendLogin returns early until started is
     * true. Nothing shown here resets the flag.
     */
    public void start() {
        started = true;
    }


    public static boolean isLoginPending() {
        return loginPending;
    }


    public static void setLoginPending(boolean pending) {
        loginPending = pending;
    }

    /**
     * Hides the loading indicator even when no login handler is waiting. Status 5 and the handler
     * call happen only for a registered LoginRequest. That handler is then removed, so a repeated
     * reply only hides loading.
     */
    private void handleLoginResponse(String cmd, JsonWrapper params) {
        hideLoading();
        BaseRequest handler = pendingRequests.get(cmd);
        if (handler != null) {
            mqttTypeStatus = 5;
            Logger.getInstance().log("Elva Mqtt responseLogin mqttTypeStatus:" + mqttTypeStatus);
            handler.handleResponse(params);
            pendingRequests.remove(cmd);
        }
    }

    /**
     * A new instance is attached to each connection in setupConnection, and its callbacks write
     * the client's shared connected flag and status.
     */
    class MessageListener implements Listener {
        @Override
        public void onConnected() {
            mqttTypeStatus = 1;
            Logger.logWithTag("Elva", "MsgListener onConnected mqttTypeStatus:" + mqttTypeStatus);
            connected = true;
            reconnectAttempts++;
        }

        @Override
        public void onDisconnected() {
            mqttTypeStatus = 0;
            connected = false;
            Logger.logWithTag("Elva", "MsgListener onDisconnected mqttTypeStatus:" + mqttTypeStatus);
            // From the sixth successful connect onward, every drop closes the connection, provided
            // the current activity has chat available.
            if (reconnectAttempts > 5) {
                disconnectOnBackground();
            }
        }

        @Override
        public void onPublish(UTF8Buffer utf8Buffer, Buffer buffer, Runnable runnable) {

            Logger.logWithTag("HELPDESK", "Elva Mqtt onPublish Listener 接收成功!"
                    + " topic : " + utf8Buffer.toString() + " ------ "
                    + "message : " + new String(buffer.toByteArray()));
            try {
                // ack the message received.
                runnable.run();
                // The message is acknowledged before parsing. A payload that fails to parse is
                // still acknowledged, and the exception is only logged by the catch below.
                Map<String, Object> params = ChatPushHelper.parseMqttPayload(utf8Buffer, buffer);
                if (params != null) {
                    dispatchMessage(params);
                }
            } catch (Exception e) {
                Logger.getInstance().log("Elva Mqtt onPublish response error:" + e.getMessage());
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(Throwable value) {
            Logger.getInstance().log("Elva Mqtt onPublish Listener onFailure" + value.getMessage());
        }
    }

    /**
     * Routes commands only while the chat activity or fragment is open. Without either, only
     * "alice.message.complete" or "logout" has an effect, which is to close the connection. A
     * non-JsonWrapper "params" value makes the cast throw, and onPublish's catch logs that
     * exception.
     */
    private void dispatchMessage(Map<String, Object> params) {
        ChatMainActivity activity = ActivityTracker.getChatMainActivity();
        ChatMainFragment fragment = ActivityTracker.getChatMainFragment();
        if (params != null && (activity != null || fragment != null)) {
            JsonWrapper cmdParams = ((JsonWrapper) params.get("params"));
            String receiveCmd = (String) params.get("cmd");
            if (!StringUtils.isEmpty(receiveCmd)) {
                // The named push commands go to ChatPushHelper, "login" ends the handshake, and
                // any other command is treated as a reply to a pending request.
                switch (receiveCmd) {
                    case "chat.private":
                        handleChatPrivate(receiveCmd, cmdParams);
                        break;
                    case "login":
                        handleLoginResponse(receiveCmd, cmdParams);
                        break;
                    case "pushChat":// 推送IM 消息
                        ChatPushHelper.handlePushMessage(activity, fragment, cmdParams);
                        break;
                    case "pushFormChat":
                        ChatPushHelper.handleChatPush(activity, fragment, cmdParams);
                        break;
                    case "pushWithdraw": //消息撤回响应
                        ChatPushHelper.handleWithdrawPush(activity, fragment, cmdParams);
                        break;
                    case "pushOverflagChat":
                        ChatPushHelper.handleStoreReview(activity, fragment, cmdParams);
                        break;
                    default:
                        dispatchPending(receiveCmd, cmdParams);
                        break;
                }
            }

        } else if (params != null) {
            String cmd = (String) params.get("cmd");
            if (cmd != null && (cmd.equals("alice.message.complete")
                    || cmd.equals("logout")))
                disconnectOnBackground();
        }

    }

    /**
     * A command with no registered handler is ignored. Map keys are unique, so the loop calls at
     * most one handler, and the entry is then removed so a duplicate reply is dropped.
     */
    private void dispatchPending(String requestCmd, JsonWrapper cmdParams) {
        if (pendingRequests.containsKey(requestCmd)) {
            for (Map.Entry<String, BaseRequest> item : pendingRequests.entrySet()) {
                if (item.getKey().equals(requestCmd) && item.getValue() != null) {
                    BaseRequest handler = item.getValue();
                    handler.handleResponse(cmdParams);
                }
            }
            pendingRequests.remove(requestCmd);
        }
    }

    /**
     * The handler is not removed, so every later "chat.private" message reaches the same request.
     */
    private void handleChatPrivate(String receiveCmd, JsonWrapper cmdParams) {
        BaseRequest handler = pendingRequests.get(receiveCmd);
        if (handler != null) {
            handler.handleResponse(cmdParams);
        }

    }

    /**
     * Logout requests are never stored, because sendToServer closes the connection once their
     * publish succeeds.
     */
    public void registerHandler(BaseRequest callback) {
        if (!(callback instanceof LogoutRequest)) {
            pendingRequests.put(callback.getCmd(), callback);
        }
    }


    /**
     * Clears the flag and drops the reference at once, without waiting for the disconnect
     * callback. Status 8 or 7 arrives later, and sendToServer returns early in the meantime.
     */
    private void disconnectMqtt() {
        if (connection != null) {
            connected = false;
            connection.disconnect(new Callback<Void>() {

                @Override
                public void onSuccess(Void value) {
                    mqttTypeStatus = 8;
                    Logger.getInstance().log("Elva mqtt disconnect onSuccess mqttTypeStatus:" + mqttTypeStatus);
                }

                @Override
                public void onFailure(Throwable value) {
                    mqttTypeStatus = 7;
                    Logger.getInstance().log("Elva mqtt disconnect onFailure mqttTypeStatus:" + mqttTypeStatus);
                }
            });

            connection = null;
        }
    }

    private void hideLoading() {
        ChatMainActivity activity = ActivityTracker.getChatMainActivity();
        ChatMainFragment fragment = ActivityTracker.getChatMainFragment();
        if (activity != null)
            activity.hideProgressBarLoading();
        if (fragment != null)
            fragment.setHideProgressBarLoading();

    }

    /**
     * Status becomes 4 even when the client is not started, in which case nothing is sent.
     */
    private void sendLogin() {
        mqttTypeStatus = 4;
        Logger.getInstance().log("Elva sendLoginCommand! mqttTypeStatus:" + mqttTypeStatus);

        if (!isStarted())
            return;

        // When the helper returns null parameters, no login is sent or registered.
        Map<String, Object> params = ChatPushHelper.buildRoleInfoParams(loginEnabled);
        if (params != null) {
            BaseRequest request = new LoginRequest(params);
            // Sending the login before the connected flag is checked relies on sendToServer
            // letting a LoginRequest through while not connected.
            sendToServer(request);
            pendingRequests.put(request.getCmd(), request);
        }

    }

    /**
     * The topic is the base topic plus "/" plus the command. For a base of "topic/42/u1" and the
     * command "login", the request goes to "topic/42/u1/login" as a non-retained, at-most-once
     * publish.
     */
    public void sendToServer(final BaseRequest request) {
        if (connection == null)
            return;
        // only the login request may be sent before the connection is up
        if ((!connected) && !(request instanceof LoginRequest))
            return;

        String json = JsonUtils.toJson(request.getParams());

        Logger.getInstance().log("Elva sendToServer topic:" + topics.getBaseTopic() + "/" + request.getCmd());
        Logger.getInstance().log("Elva sendToServer json:" + json);

        try {
            connection.publish(topics.getBaseTopic() + "/" + request.getCmd(), json.getBytes(),
                    QoS.AT_MOST_ONCE, false, new Callback<Void>() {
                        @Override
                        public void onFailure(Throwable arg0) {
                            Logger.getInstance().log("Elva sendToServer onFailure " + request.getCmd());
                            arg0.printStackTrace();
                        }

                        @Override
                        public void onSuccess(Void arg0) {
                            Logger.getInstance().log("Elva sendToServer onSuccess " + request.getCmd());
                            if (request instanceof LogoutRequest)
                                disconnectOnBackground();
                        }
                    });
        } catch (IllegalStateException e) {
            e.printStackTrace();
            disconnectOnBackground();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void connect(boolean login) {
        // Shows loading and marks chat not ready also when already connected: a screen opened
        // then logs in on the open connection, and the login reply hides the loading.
        showLoading();
        ChatPushHelper.setChatReady(false);
        // An existing live connection is reused: only the login is sent again, and no new
        // subscription is made.
        if (connected && connection != null) {
            sendLogin();
            return;
        }

        String appid = SdkCore.getInstance().getCommonParams().getAppId();
        String userId = SdkCore.getInstance().getRequestConfig().getUserId();

        // When the configured user id is null or empty, the event reporter's id is used instead.
        if (userId == null || userId.equals("")) {
            userId = SdkCore.getInstance().getEventReporter().getUserId();
        }

        // With useEventUserId set, topics always use the event reporter's id, while
        // createMqttClient still receives the id chosen above.
        if (SdkCore.getInstance().useEventUserId) {
            String useId = SdkCore.getInstance().getEventReporter().getUserId();
            topics = new MqttTopics(useId, appid);
        } else {
            topics = new MqttTopics(userId, appid);
        }

        try {
            // Exceptions here are only printed, so the loading indicator shown above stays
            // visible.
            MQTT mqtt = ChatPushHelper.createMqttClient(topics, appid, userId);
            ChatPushHelper.connectChatService(loginEnabled, login);

            setupConnection(mqtt, login);
            subscribeTopic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the listener before connecting so no callback is missed. A connect failure sets
     * status 0 and tries to tear the connection down. Only calls made with login true set
     * reconnectEnabled, which then blocks startConnection.
     */
    private void setupConnection(MQTT mqtt, boolean login) {
        connection = mqtt.callbackConnection();
        connection.listener(new MessageListener());
        connection.connect(new Callback<Void>() {
            @Override
            public void onFailure(Throwable error) {
                mqttTypeStatus = 0;
                Logger.logWithTag("Elva", "connect onFailure! mqttTypeStatus:" + mqttTypeStatus);
                error.printStackTrace();

                disconnectOnBackground();

            }

            @Override
            public void onSuccess(Void aVoid) {
                mqttTypeStatus = 1;
                Logger.getInstance().log("Elva connect onSuccess! mqttTypeStatus:" + mqttTypeStatus);
            }
        });

        if (login)
            setReconnectEnabled(true);
    }

    /**
     * Subscribes to everything under the wildcard topic, for example "elva/topic/42/u1/#". Login
     * is sent only after the subscription succeeds, so a failure leaves status 2 and no login.
     */
    private void subscribeTopic() {
        Topic[] topics = {new Topic(this.topics.getWildcardTopic(), QoS.AT_MOST_ONCE)};
        connection.subscribe(topics, new Callback<byte[]>() {
            public void onSuccess(byte[] qoses) {
                mqttTypeStatus = 3;
                Logger.getInstance().log("Elva subscribe.onSuccess 订阅主题成功..." + ChatClient.this.topics.getWildcardTopic() + " mqttTypeStatus:" + mqttTypeStatus);
                sendLogin();
            }

            public void onFailure(Throwable value) {
                mqttTypeStatus = 2;
                Logger.getInstance().log("Elva subscribe.onSuccess 订阅主题失败!" + value.getMessage() + "mqttTypeStatus:" + mqttTypeStatus);
                value.printStackTrace();
            }
        });
    }

    private void showLoading() {
        ChatMainActivity activity = ActivityTracker.getChatMainActivity();
        ChatMainFragment fragment = ActivityTracker.getChatMainFragment();
        if (activity != null) {
            activity.showProgressBarLoading();
        }
        if (fragment != null) {
            fragment.setShowProgressBarLoading();
        }
    }


    /**
     * Closes the connection only when there is a current activity and ChatPushHelper reports chat
     * as available for it. Otherwise the connection stays open.
     */
    public void disconnectOnBackground() {
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity != null && ChatPushHelper.isChatAvailable(activity))
            disconnectMqtt();
    }

    /**
     * Uses the same gate as disconnectOnBackground and passes false to connect, so
     * reconnectEnabled is left unchanged.
     */
    public void reconnectFromForeground(boolean login) {
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity != null && ChatPushHelper.isChatAvailable(activity)) {
            loginEnabled = login;
            connect(false);
        }

    }

    /**
     * Always stores the login flag. The reconnect itself runs only until a connect made with login
     * true has set reconnectEnabled.
     */
    public void startConnection(boolean login) {
        loginEnabled = login;
        if (!isReconnectEnabled()) {
            // Closes any open connection and clears state so connect() does not take its early return.
            connected = false;
            disconnectMqtt();
            connect(true);
        }
    }
}
