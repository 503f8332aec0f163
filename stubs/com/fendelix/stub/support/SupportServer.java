// Stand-in for the customer-service SDK's servers (init, FAQ CDN and list, upload, statistics): an HTTP
// server on 127.0.0.1. The init reply points the chat and push channels at the given MQTT broker and the
// FAQ files at this server; FAQ sections come from a data file (faq.json beside this class). On the broker it keeps
// each player's conversation (the messages sent on topic/<appId>/<userId>/chat.private and the agents' answers pushed on
// elva/topic/<appId>/<userId>/pushFormChat) and answers a chat login on elva/topic/<appId>/<userId>/login with it.
package com.fendelix.stub.support;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.fusesource.mqtt.client.BlockingConnection;
import org.fusesource.mqtt.client.MQTT;
import org.fusesource.mqtt.client.Message;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Topic;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SupportServer {
    public static final String FAQ_FILE = "faq_en.json";
    private final HttpServer server;
    private final String faqs;
    private final String brokerHost;
    private final int brokerPort;
    /** Bodies of the files uploaded, in arrival order. */
    public final List<byte[]> uploads = Collections.synchronizedList(new ArrayList<>());
    /** Each player's conversation ("topic/<appId>/<userId>"): timeStamp -> a player's message, timeStamp|agent -> an answer. */
    private final Map<String, JSONObject> conversations = new ConcurrentHashMap<>();
    private final BlockingConnection chat;

    public SupportServer(Path faqData, String brokerHost, int brokerPort) throws IOException {
        this.faqs = new String(Files.readAllBytes(faqData), StandardCharsets.UTF_8);
        this.brokerHost = brokerHost;
        this.brokerPort = brokerPort;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        MQTT mqtt = new MQTT();
        mqtt.setClientId("support-" + getPort());
        try {
            mqtt.setHost(brokerHost, brokerPort);
            chat = mqtt.blockingConnection();
            chat.connect();
            chat.subscribe(new Topic[]{new Topic("topic/+/+/login", QoS.AT_LEAST_ONCE),
                    new Topic("topic/+/+/chat.private", QoS.AT_LEAST_ONCE), new Topic("elva/topic/+/+/pushFormChat", QoS.AT_LEAST_ONCE)});
        } catch (Exception e) {
            throw new IOException(e);
        }
        Thread chatThread = new Thread(this::serveChat, "support-chat");
        chatThread.setDaemon(true);
        chatThread.start();
    }

    private void serveChat() {
        try {
            while (true) {
                Message m = chat.receive();
                m.ack();
                String topic = m.getTopic();
                String player = topic.substring(topic.startsWith("elva/") ? 5 : 0, topic.lastIndexOf('/'));
                JSONObject held = conversations.computeIfAbsent(player, k -> new JSONObject());
                JSONObject params = new JSONObject(new String(m.getPayload(), StandardCharsets.UTF_8));
                if (topic.endsWith("/login")) {
                    // re_type 2: the conversation with the agents goes on; 1: none yet
                    String reply = new JSONObject().put("re_type", held.length() > 0 ? 2 : 1)
                            .put("chat_private", held.toString()).toString();
                    chat.publish("elva/" + player + "/login", reply.getBytes(StandardCharsets.UTF_8), QoS.AT_LEAST_ONCE, false);
                } else if (topic.endsWith("/chat.private")) {
                    held.put(params.optString("timeStamp", String.valueOf(System.currentTimeMillis())), params.optString("msg"));
                } else {
                    held.put(params.optString("timeStamp", String.valueOf(System.currentTimeMillis())) + "|agent", params.optString("msg"));
                }
            }
        } catch (Exception e) {
            // the connection closed: the server stopped
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        try {
            chat.disconnect();
        } catch (Exception ignored) {
        }
    }

    private String base() {
        return "http://127.0.0.1:" + getPort();
    }

    private String initReply() {
        return "{\"svrip\":\"" + brokerHost + "\",\"svrport\":\"" + brokerPort + "\",\"topic\":\"topic\""
                + ",\"pushServer\":\"" + brokerHost + ":" + brokerPort + "\",\"isOpenPushServer\":true"
                + ",\"cdnUrl\":\"" + base() + "/Elva\",\"faqFileName\":\"" + FAQ_FILE + "\""
                + ",\"faqdata\":\"" + base() + "/elva/api/faqs\",\"faqYYdata\":\"" + base() + "/elva/api/faqs1\""
                + ",\"upload\":\"" + base() + "/elva/api/uploadapi\",\"point\":\"" + base() + "/elva/api/point\""
                + ",\"show_url\":\"" + base() + "/elva/mFAQ/show.aspx\",\"apiDomain\":\"127.0.0.1:" + getPort() + "\"}";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = read(exchange.getRequestBody());
        String reply;
        if (path.endsWith("/elva/api/init") || path.endsWith("/elva/api/initget")) {
            reply = initReply();
        } else if (path.endsWith("/" + FAQ_FILE) || path.endsWith("/elva/api/faqs")) {
            reply = faqs;
        } else if (path.contains("/uploadapi")) {
            uploads.add(body);
            reply = "{\"flag\":true,\"url\":\"" + base() + "/files/" + uploads.size() + "\"}";
        } else if (path.endsWith("/elva/api/faqs1")) {
            reply = "{\"faqlist\":[]}";
        } else {
            reply = "{\"flag\":true}";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) buffer.write(chunk, 0, n);
        return buffer.toByteArray();
    }
}
