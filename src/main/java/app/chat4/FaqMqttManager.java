/*
 * Keeps at most one MQTT connection to the push server set through the static setters, and passes
 * every message on the player's push topic to SdkCore.dispatchMessage as UTF-8 text. The setters
 * must run before start, because start does nothing while pushing is off, the host is empty or a
 * connection already exists. Connecting is asynchronous. The subscribe request is sent only from
 * the connect success callback. A failed connect clears the connection field, so a later start can
 * try again.
 */
package app.chat4;

import org.fusesource.hawtbuf.Buffer;
import org.fusesource.hawtbuf.UTF8Buffer;
import org.fusesource.mqtt.client.Callback;
import org.fusesource.mqtt.client.CallbackConnection;
import org.fusesource.mqtt.client.Listener;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Topic;

import java.nio.charset.StandardCharsets;

import app.chat2.Logger;
import sdk.core.SdkCore;

/**
 * The SDK's push channel: when the init server opens it, a connection to its push server
 * ("pushServer" host:port) on this player's push topic; each message is handed to the app's
 * new-message listener.
 */
public class FaqMqttManager {
    /**
     * These are static, so values set before or after getInstance are seen by the single instance.
     * With the defaults, start returns at once.
     */
    private static boolean openPushServer;
    private static String pushServerHost = "";
    private static int pushServerPort;
    private static final FaqMqttManager INSTANCE = new FaqMqttManager();
    private CallbackConnection connection;

    public static FaqMqttManager getInstance() {
        return INSTANCE;
    }

    public static void setOpenPushServer(boolean open) {
        openPushServer = open;
    }

    public static void setPushServerHost(String host) {
        pushServerHost = host;
    }

    public static void setPushServerPort(int port) {
        pushServerPort = port;
    }

    public synchronized void start() throws Exception {
        // The check runs under the method's lock. The connection field is set before connect
        // completes, so a call made while a connect is still pending also returns here.
        if (!openPushServer || pushServerHost.isEmpty() || connection != null) {
            return;
        }
        String appId = SdkCore.getInstance().getCommonParams().getAppId();
        String userId = SdkCore.getInstance().getRequestConfig().getUserId();
        // The topic is built from the user id and app id as they are at this moment; only this
        // connect's subscribe uses it.
        final String topic = new MqttTopics(userId, appId).getPushTopic();
        MQTT mqtt = new MQTT();
        mqtt.setHost(pushServerHost, pushServerPort);
        mqtt.setClientId("push_" + appId + "_" + SdkCore.getInstance().getEventReporter().getDeviceId());
        mqtt.setVersion("3.1.1");
        // With a clean session the broker keeps no subscriptions or queued messages for this
        // client id between connections.
        mqtt.setCleanSession(true);
        connection = mqtt.callbackConnection();
        connection.listener(new Listener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onPublish(UTF8Buffer name, Buffer body, Runnable ack) {
                // The ack is sent before dispatching, so a message counts as delivered even if
                // dispatch throws. At least once delivery can still hand over duplicates.
                ack.run();
                SdkCore.getInstance().dispatchMessage(new String(body.toByteArray(), StandardCharsets.UTF_8));
            }

            @Override
            public void onFailure(Throwable value) {
                Logger.log("Elva push onFailure " + value.getMessage());
            }
        });
        connection.connect(new Callback<Void>() {
            @Override
            public void onSuccess(Void value) {
                connection.subscribe(new Topic[]{new Topic(topic, QoS.AT_LEAST_ONCE)}, new Callback<byte[]>() {
                    @Override
                    public void onSuccess(byte[] value) {
                        Logger.log("Elva push subscribed " + topic);
                    }

                    @Override
                    public void onFailure(Throwable value) {
                        Logger.log("Elva push subscribe onFailure " + value.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(Throwable value) {
                Logger.log("Elva push connect onFailure " + value.getMessage());
                // Clearing the field lets the next start build a new connection instead of
                // returning early.
                connection = null;
            }
        });
    }
}
