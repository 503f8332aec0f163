package com.fendelix.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's REST backend, which cannot be had: a JDK HTTP server on 127.0.0.1 that
 * serves the paths of app/api and service/*, replying in the ApiResponse envelope. It keeps its
 * state while it runs: accounts with passwords (guest by udid, social by uid), tokens, profiles,
 * wallets, follows, blacklists, calls billed per minute at the anchor's price (an ended call keeps its
 * summary), unpaid orders. Anchors and configuration come from backend-data.json next to this file; the media it
 * names (http://127.0.0.1/media/NAME) are served here under /media/, pictures as placeholder PNGs of one colour
 * each, taken from the name. The port is the setting "fendelix.backend.port" (0 picks a free one), the data file
 * "fendelix.backend.data".
 */
public final class BackendServer {
    public static final String PORT_PROPERTY = "fendelix.backend.port";
    public static final int DEFAULT_PORT = 18321;
    private static final String DATA_FILE = "com/fendelix/stub/backend/backend-data.json";
    private static final Pattern USER_ACTION = Pattern.compile("/user/([^/]+)/(\\w+)");
    private static final Pattern USER_INFO = Pattern.compile("/users/([^/]+)");
    private static final String DATA_MEDIA = "http://127.0.0.1/media/";

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> anchors = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> udids = new HashMap<>();
    private final Map<String, Call> calls = new HashMap<>();
    private final Map<String, Object> endedCalls = new HashMap<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);
    private final Map<String, String[]> ossKeys = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();

    private static final class Account {
        String password;
        JsonObject profile = new JsonObject();
        long gems;
        int freeMsgs;
        int freeOncam = 20;
        boolean vip;
        boolean paid;
        boolean disturbed;
        String deviceToken;
        String notice;
        final LinkedHashSet<String> follows = new LinkedHashSet<>();
        final LinkedHashSet<String> blacklist = new LinkedHashSet<>();
        final List<JsonObject> callHistory = new ArrayList<>();
        final List<JsonObject> coinRecords = new ArrayList<>();
        final LinkedHashSet<String> doneTasks = new LinkedHashSet<>();
        final Map<String, Long> offers = new HashMap<>();
    }

    private static final class Call {
        String channel;
        String caller;
        String anchorId;
        int price;
        long startedAt;
        long charged;
        String state = "calling";
    }

    private static final class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        data = readData(baseUrl());
        for (JsonElement e : data.getAsJsonArray("anchors")) {
            anchors.put(e.getAsJsonObject().get("userId").getAsString(), e.getAsJsonObject());
        }
        com.fendelix.stub.agora.AgoraNetwork.setPresence(id -> anchors.containsKey(id) ? anchors.get(id).get("state").getAsInt() : -1);
        server.createContext("/", this::handle);
    }

    /** Starts on the port of the setting (default 18321). */
    public static BackendServer start() throws IOException {
        return start(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("backend stand-in at " + start().baseUrl());
    }

    /** The data file's anchors: the IM server holds their profiles (name, avatar at the stand-in of the setting's port) too. */
    public static JsonArray anchors() throws IOException {
        return readData("http://127.0.0.1:" + Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT) + "/").getAsJsonArray("anchors");
    }

    /** The data, its media at the stand-in whose base URL is base. */
    private static JsonObject readData(String base) throws IOException {
        String text = new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8);
        return new JsonParser().parse(text.replace(DATA_MEDIA, base + "media/")).getAsJsonObject();
    }

    private static File dataFile() {
        String path = System.getProperty("fendelix.backend.data");
        if (path != null) return new File(path);
        for (String root : new String[]{"stubs/", "../stubs/"}) {
            File f = new File(root + DATA_FILE);
            if (f.exists()) return f;
        }
        throw new IllegalStateException("backend-data.json not found; set fendelix.backend.data");
    }

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/oss/")) {
            oss(ex);
            return;
        }
        if (ex.getRequestURI().getPath().startsWith("/media/")) {
            media(ex);
            return;
        }
        Reply reply;
        try {
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            params.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String token = ex.getRequestHeaders().getFirst("token");
            if (token == null) token = params.get("token");
            synchronized (this) {
                reply = route(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), params, tokens.get(token));
            }
        } catch (RuntimeException e) {
            reply = new Reply(500, String.valueOf(e.getMessage()), null);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", reply.code);
        body.addProperty("msg", reply.msg);
        body.addProperty("error", reply.code != 200);
        body.add("data", gson.toJsonTree(reply.data));
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(String route, Map<String, String> p, String uid) {
        switch (route) {
            case "POST /account/login": return login(p.get("account"), p.get("password"));
            case "POST /account/authenticate": return authenticate(p);
            case "GET /my/maininfo": return ok(data.get("mainInfo"));
            case "GET /latest": return ok(data.get("latest"));
            case "GET /anchors": return ok(page(byTab(anchorCards(uid), p.get("l")), p));
            case "GET /search": return ok(page(search(p.get("q"), uid), p));
            case "GET /anchors/price": return ok(unitPrices());
            case "GET /pay2/products": return ok(data.get("products"));
            case "GET /pay2/countrys": return ok(items(data.get("countries")));
            case "GET /pay2/channel": return ok(items(payChannels(product(p.get("pid")), p.get("countryCode"))));
            case "GET /advertising": return ok(items(data.get("banners")));
            default: break;
        }
        Account me = uid == null ? null : accounts.get(uid);
        if (me == null) return new Reply(101, "please log in", null);
        String notice = me.notice;
        me.notice = null;
        if (notice != null) return new Reply(102, notice, null);
        Matcher m = USER_ACTION.matcher(route.substring(route.indexOf(' ') + 1));
        if (route.startsWith("POST ") && m.matches()) return userAction(me, uid, m.group(1), m.group(2), p);
        if (route.startsWith("GET ") && m.matches() && m.group(2).equals("albums")) return ok(page(albums(m.group(1), p.get("type")), p));
        m = USER_INFO.matcher(route.substring(route.indexOf(' ') + 1));
        if (route.startsWith("GET ") && m.matches() && !m.group(1).equals("multiple")) return anchorDetail(m.group(1), me);
        switch (route) {
            case "GET /my/profile": return ok(me.profile);
            case "POST /my/profile": return updateProfile(me, p);
            case "GET /my/balance": return ok(wallet(me));
            case "GET /aliyun/sts": return ok(stsKey());
            case "POST /account/heartbeat": return ok("ok");
            case "POST /account/delete": return deleteAccount(uid);
            case "GET /chat/config": return ok(data.get("chatConfig"));
            case "GET /reward": return reward(me, p.get("rewardType"));
            case "GET /task/watchad": return ok(data.get("adConfig"));
            case "POST /task/watchad": return watchAd(me);
            case "POST /task/do": return doTask(me, p.get("taskid"));
            case "GET /tencent/tlssig": return ok(map("timSig", me.profile.get("timSig").getAsString()));
            case "GET /robot/medias": return ok(data.get("robotMedias"));
            case "GET /robot/aiam/speechs": return ok(items(data.get("speechs")));
            case "POST /robot/vv/accept": case "POST /robot/vv/hangup": return ok("ok");
            case "POST /donotdisturb": me.disturbed = "ON".equals(p.get("switch")); return ok("ok");
            case "POST /device/token": me.deviceToken = p.get("token"); return ok("ok");
            case "POST /firebase/rewarded-referral": return ok("ok");
            case "POST /my/oncams": return consumeOncam(me);
            case "GET /my/calls": return ok(page(me.callHistory, p));
            case "GET /my/records": return ok(page(me.coinRecords, p));
            case "GET /my/follows": return ok(page(cards(me.follows, uid), p));
            case "GET /my/blacklists": return ok(page(cards(me.blacklist, uid), p));
            case "GET /my/coupons": return ok(page(new ArrayList<>(), p));
            case "POST /my/msgs": return replyMessage(me);
            case "POST /my/gift/consume": return consumeGift(me, uid, p.get("giftid"), p.get("to_uid"));
            case "GET /users/multiple": return ok(users(p.get("uids")));
            case "GET /anchors/oncam": return ok(page(onCam(uid), p));
            case "GET /chat/video/autocall": return autoCall(me, uid);
            case "POST /chat/video/call": return createCall(me, uid, p.get("uid"));
            case "POST /chat/video/start": return startCall(me, p.get("channel"));
            case "POST /chat/video/sync": return syncCall(me, p.get("channel"));
            case "POST /chat/video/end": return endCall(me, p.get("channel"));
            case "POST /chat/video/join": case "POST /chat/video/leave":
                return calls.containsKey(p.get("channel")) ? ok("ok") : new Reply(404, "no such call", null);
            case "POST /chat/video/refuse": case "POST /chat/video/cancel": return closeCall(p.get("channel"));
            case "GET /agora/rtm/token": return ok(map("token", UUID.randomUUID().toString(), "uid", uid));
            case "GET /pay2/prepare": return prepareOrder(uid, p);
            case "GET /pay2/queryorder": return queryOrder(p.get("trade_sn"));
            case "GET /pay/orders": return ok(page(myOrders(uid), p));
            case "POST /pay2/iap/receipt/verify/googleplay": return new Reply(400, "receipt not verified", null);
            default: return new Reply(404, "no such path: " + route, null);
        }
    }

    /** The object store of uploads: a PUT signed OSS-style with an STS key of /aliyun/sts stores, a GET serves. */
    private void oss(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out = new byte[0];
        int status = 200;
        synchronized (this) {
            if ("PUT".equals(ex.getRequestMethod())) {
                String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
                String token = ex.getRequestHeaders().getFirst("x-oss-security-token");
                String[] key = auth.startsWith("OSS ") && auth.contains(":") ? ossKeys.get(auth.substring(4, auth.indexOf(':'))) : null;
                // Only an empty Content-MD5 line and the one x-oss-security-token header are
                // signed here, whereas OSS signs the request's Content-MD5 value and every x-oss-
                // header it carries, sorted by name.
                String toSign = "PUT\n\n" + ex.getRequestHeaders().getFirst("Content-Type") + "\n" + ex.getRequestHeaders().getFirst("Date")
                        + "\nx-oss-security-token:" + token + "\n" + path;
                if (key == null || !key[1].equals(token) || !auth.endsWith(":" + hmac(key[0], toSign))) status = 403;
                else objects.put(path, body);
            } else if (objects.containsKey(path)) {
                out = objects.get(path);
            } else {
                status = 404;
            }
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    /** A picture the data names (.jpg, .png, .webp): a 96 px PNG of one colour, its hue from the name; other media are not held. */
    private void media(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/media/".length());
        if (!name.matches(".+\\.(jpg|png|webp)")) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 96, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB(((name.hashCode() * 0x9E3779B9) >>> 16) / 65536f, 0.55f, 0.85f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) image.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        ex.getResponseHeaders().add("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream o = ex.getResponseBody()) {
            png.writeTo(o);
        }
    }

    /**
     * Keys made here are kept and accepted for as long as the server runs, unlike Alibaba Cloud
     * STS credentials, which carry an expiration time.
     */
    private Map<String, Object> stsKey() {
        String id = "STS." + UUID.randomUUID();
        String[] key = {UUID.randomUUID().toString(), UUID.randomUUID().toString()};
        ossKeys.put(id, key);
        return map("accessKeyId", id, "accessKeySecret", key[0], "securityToken", key[1]);
    }

    private static String hmac(String secret, String text) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return java.util.Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Reply login(String userId, String password) {
        Account a = userId == null ? null : accounts.get(userId);
        if (a == null || a.password == null || !a.password.equals(password)) return new Reply(401, "wrong account or password", null);
        return ok(session(userId, a));
    }

    /** Guests sign in by udid (creating the account on first sight); social logins by platform uid. */
    private Reply authenticate(Map<String, String> p) {
        String key = p.get("uid") != null && !p.get("uid").isEmpty() ? p.get("platform") + ":" + p.get("uid") : "udid:" + p.get("udid");
        String userId = udids.get(key);
        if (userId == null) {
            userId = String.valueOf(ids.incrementAndGet());
            newAccount(userId, p.get("password"), p.get("diplayname"), p.get("photourl"), p.get("email"));
            udids.put(key, userId);
        }
        return ok(session(userId, accounts.get(userId)));
    }

    /** Publishes a release: GET /latest serves it from then on. */
    public synchronized void publishRelease(int versionCode, String updateUrl) {
        data.getAsJsonObject("latest").addProperty("versionCode", versionCode);
        data.getAsJsonObject("latest").addProperty("updateUrl", updateUrl);
    }

    /** Holds a notice for an account: its next call is answered with code 102 and the notice. */
    public synchronized void holdNotice(String userId, String notice) {
        accounts.get(userId).notice = notice;
    }

    /** Makes an account that signs in with this id and password; false when the id is taken. */
    public synchronized boolean addAccount(String userId, String password) {
        if (accounts.containsKey(userId)) return false;
        newAccount(userId, password, null, null, null);
        return true;
    }

    private void newAccount(String userId, String password, String name, String avatar, String email) {
        Account a = new Account();
        a.password = password != null ? password : String.valueOf(100000 + new java.util.Random().nextInt(900000));
        a.gems = data.getAsJsonObject("newUser").get("gemsBalance").getAsLong();
        a.freeMsgs = data.getAsJsonObject("newUser").get("freeMsgsCount").getAsInt();
        a.profile.addProperty("userId", userId);
        a.profile.addProperty("userName", name != null ? name : "Guest" + userId);
        a.profile.addProperty("avatar", avatar);
        a.profile.addProperty("email", email);
        a.profile.addProperty("country", "US");
        a.profile.addProperty("unionCode", data.get("unionCode").getAsString());
        a.profile.addProperty("timSig", UUID.randomUUID().toString());
        a.profile.addProperty("password", a.password);
        accounts.put(userId, a);
    }

    private JsonObject session(String userId, Account a) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        JsonObject user = a.profile.deepCopy();
        user.addProperty("token", token);
        return user;
    }

    private Reply updateProfile(Account me, Map<String, String> p) {
        for (String field : new String[]{"username", "gender", "birthday", "intro", "avatar"}) {
            if (p.get(field) != null) me.profile.addProperty(field.equals("username") ? "userName" : field.equals("intro") ? "about" : field, p.get(field));
        }
        return ok("ok");
    }

    private Reply deleteAccount(String uid) {
        accounts.remove(uid);
        tokens.values().removeIf(uid::equals);
        udids.values().removeIf(uid::equals);
        return ok("ok");
    }

    private JsonObject wallet(Account me) {
        JsonObject w = new JsonObject();
        w.addProperty("gemsBalance", me.gems);
        w.addProperty("freeMsgsCount", me.freeMsgs);
        w.addProperty("paid", me.paid);
        w.addProperty("vip", me.vip);
        w.addProperty("disturbed", me.disturbed);
        w.addProperty("freeOncamBalance", me.freeOncam);
        return w;
    }

    private Reply watchAd(Account me) {
        JsonObject ad = data.getAsJsonObject("adConfig").deepCopy();
        me.gems += ad.get("rewardPerAd").getAsInt();
        return ok(ad);
    }

    private Reply doTask(Account me, String taskId) {
        if (taskId == null || !me.doneTasks.add(taskId)) return new Reply(400, "task already done", null);
        me.gems += 10;
        return ok("ok");
    }

    /** The first-purchase offer of a rewardType: to an account that never paid, while a first-recharge product (placement 3) is sold, counting down from its first sight. */
    private Reply reward(Account me, String type) {
        JsonObject r = data.getAsJsonObject("rewards").getAsJsonObject(String.valueOf(type));
        boolean sold = false;
        for (JsonElement e : data.getAsJsonArray("products")) sold |= e.getAsJsonObject().get("placement").getAsInt() == 3;
        if (r == null || me.paid || !sold) return ok(null);
        long left = r.get("countDown").getAsLong() - (System.currentTimeMillis() - me.offers.computeIfAbsent(type, k -> System.currentTimeMillis())) / 1000;
        if (left <= 0) return ok(null);
        JsonObject offer = r.deepCopy();
        offer.addProperty("countDown", left);
        return ok(offer);
    }

    private Reply consumeOncam(Account me) {
        if (!me.vip && me.freeOncam > 0) me.freeOncam--;
        return ok(map("freeOncamBalance", me.freeOncam));
    }

    /** A non-VIP reply uses up one free message. */
    private Reply replyMessage(Account me) {
        if (me.vip) return ok("ok");
        if (me.freeMsgs <= 0) return new Reply(1000, "no free messages left", null);
        me.freeMsgs--;
        return ok("ok");
    }

    private Reply consumeGift(Account me, String uid, String giftId, String toUid) {
        JsonObject gift = null;
        for (JsonElement c : data.getAsJsonObject("mainInfo").getAsJsonArray("propCategories")) {
            for (JsonElement g : c.getAsJsonObject().getAsJsonArray("vpbProps")) {
                if (g.getAsJsonObject().get("id").getAsString().equals(giftId)) gift = g.getAsJsonObject();
            }
        }
        if (gift == null) return new Reply(404, "no such gift", null);
        int price = gift.get("gemsPrice").getAsInt();
        if (me.gems < price) return new Reply(1000, "not enough gems", null);
        me.gems -= price;
        me.coinRecords.add(0, record(3, toUid, price));
        return ok("ok");
    }

    private Reply userAction(Account me, String uid, String target, String action, Map<String, String> p) {
        switch (action) {
            case "follow": if (!anchors.containsKey(target)) return new Reply(404, "no such user", null); me.follows.add(target); return ok("ok");
            case "unfollow": me.follows.remove(target); return ok("ok");
            case "blacklist": me.blacklist.add(target); me.follows.remove(target); return ok("ok");
            case "unblacklist": me.blacklist.remove(target); return ok("ok");
            case "untop": return ok("ok");
            case "report": return p.get("reasonid") == null ? new Reply(400, "no reason", null) : ok("ok");
            case "like": return ok(map("state", anchors.containsKey(target) && anchors.get(target).get("state").getAsInt() == 1 ? 1 : 0));
            default: return new Reply(404, "no such action", null);
        }
    }

    private JsonObject card(JsonObject anchor, String uid) {
        JsonObject c = anchor.deepCopy();
        c.remove("photos");
        c.remove("videos");
        Account me = uid == null ? null : accounts.get(uid);
        c.addProperty("isFollowed", me != null && me.follows.contains(anchor.get("userId").getAsString()));
        return c;
    }

    private List<JsonObject> anchorCards(String uid) {
        Account me = uid == null ? null : accounts.get(uid);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : anchors.values()) {
            if (me == null || !me.blacklist.contains(a.get("userId").getAsString())) list.add(card(a, uid));
        }
        return list;
    }

    /** A discover tab named by a language code lists the anchors who speak it; other tabs list all. */
    private List<JsonObject> byTab(List<JsonObject> list, String tab) {
        if (tab != null && tab.length() == 2) list.removeIf(a -> !a.getAsJsonArray("languages").contains(new JsonPrimitive(tab)));
        return list;
    }

    private List<JsonObject> cards(Iterable<String> ids, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            if (anchors.containsKey(id)) list.add(card(anchors.get(id), uid));
        }
        return list;
    }

    private List<JsonObject> search(String q, String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : anchorCards(uid)) {
            String name = a.get("userName").getAsString().toLowerCase();
            if (q == null || name.contains(q.toLowerCase()) || a.get("userId").getAsString().equals(q)) list.add(a);
        }
        return list;
    }

    private Reply anchorDetail(String id, Account me) {
        if (anchors.containsKey(id)) {
            JsonObject d = anchors.get(id).deepCopy();
            d.addProperty("isFollowed", me.follows.contains(id));
            return ok(d);
        }
        Account other = accounts.get(id);
        return other == null ? new Reply(404, "no such user", null) : ok(other.profile);
    }

    private List<JsonElement> albums(String id, String type) {
        List<JsonElement> list = new ArrayList<>();
        JsonObject a = anchors.get(id);
        if (a == null) return list;
        for (String kind : new String[]{"photos", "videos"}) {
            if (type == null || kind.startsWith(type)) a.getAsJsonArray(kind).forEach(list::add);
        }
        return list;
    }

    private JsonObject unitPrices() {
        List<Object> list = new ArrayList<>();
        for (JsonObject a : anchors.values()) list.add(map("userId", a.get("userId").getAsString(), "price", a.get("price").getAsInt()));
        return items(gson.toJsonTree(list));
    }

    private List<JsonObject> users(String uids) {
        List<JsonObject> list = new ArrayList<>();
        if (uids == null) return list;
        for (String id : uids.replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (anchors.containsKey(id)) list.add(map2("userId", id, "state", anchors.get(id).get("state")));
            else if (accounts.containsKey(id)) list.add(accounts.get(id).profile);
        }
        return list;
    }

    private List<JsonObject> onCam(String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : anchorCards(uid)) {
            if (a.get("state").getAsInt() != 1) continue;
            JsonObject item = new JsonObject();
            item.add("anchorInfo", a);
            JsonElement likes = a.remove("likesUser");
            item.addProperty("isLikeUser", likes != null && likes.getAsBoolean());
            list.add(item);
        }
        return list;
    }

    private Reply autoCall(Account me, String uid) {
        for (JsonObject a : anchorCards(uid)) {
            if (a.get("state").getAsInt() == 1 && me.gems >= a.get("price").getAsInt()) return ok(a);
        }
        return new Reply(404, "no anchor available", null);
    }

    /** A call needs at least one minute of the anchor's price (code 1000 otherwise), a free anchor (1001 offline, 1002 busy) not blocked (1003). */
    private Reply createCall(Account me, String uid, String anchorId) {
        JsonObject anchor = anchors.get(anchorId);
        if (anchor == null) return new Reply(404, "no such anchor", null);
        if (me.blacklist.contains(anchorId)) return new Reply(1003, "user is blocked", null);
        int state = anchor.get("state").getAsInt();
        if (state != 1) return new Reply(state == 2 ? 1002 : 1001, state == 2 ? "anchor is busy" : "anchor is offline", null);
        Call c = new Call();
        c.channel = "ch" + ids.incrementAndGet();
        c.caller = uid;
        c.anchorId = anchorId;
        c.price = anchor.get("price").getAsInt();
        if (me.gems < c.price) return new Reply(1000, "not enough gems", null);
        calls.put(c.channel, c);
        return ok(map("channelId", c.channel, "token", UUID.randomUUID().toString(), "price", c.price));
    }

    private Reply startCall(Account me, String channel) {
        Call c = calls.get(channel);
        if (c == null) return new Reply(404, "no such call", null);
        if (c.startedAt == 0) c.startedAt = System.currentTimeMillis();
        c.state = "talking";
        return syncCall(me, channel);
    }

    /** Bills each begun minute once, at the price fixed when the call was made. */
    private Reply syncCall(Account me, String channel) {
        Call c = calls.get(channel);
        if (c == null || c.startedAt == 0) return new Reply(404, "no running call", null);
        long minutes = (System.currentTimeMillis() - c.startedAt) / 60000 + 1;
        while (c.charged < minutes) {
            if (me.gems < c.price) return new Reply(1000, "not enough gems", endCall(me, channel).data);
            me.gems -= c.price;
            c.charged++;
        }
        return ok(map("channel", channel, "price", c.price, "duration", (System.currentTimeMillis() - c.startedAt) / 1000, "remainCoins", me.gems));
    }

    /** Ends a call; a call already ended (by the server, once the coins ran out) answers with its summary again. */
    private Reply endCall(Account me, String channel) {
        Call c = calls.remove(channel);
        if (c == null) return endedCalls.containsKey(channel) ? ok(endedCalls.get(channel)) : new Reply(404, "no such call", null);
        long end = System.currentTimeMillis();
        long duration = c.startedAt == 0 ? 0 : (end - c.startedAt) / 1000;
        long cost = c.charged * c.price;
        if (c.startedAt != 0) {
            JsonObject history = new JsonObject();
            history.add("callUserInfo", card(anchors.get(c.anchorId), c.caller));
            history.addProperty("chatStartTime", c.startedAt / 1000);
            history.addProperty("chatEndTime", end / 1000);
            me.callHistory.add(0, history);
            me.coinRecords.add(0, record(2, c.anchorId, cost));
        }
        endedCalls.put(channel, map("channel", channel, "totalDuration", duration, "cost", cost, "remainCoins", me.gems));
        return ok(endedCalls.get(channel));
    }

    private Reply closeCall(String channel) {
        return calls.remove(channel) == null ? new Reply(404, "no such call", null) : ok("ok");
    }

    private JsonObject product(String id) {
        for (JsonElement e : data.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The channels of a country (a channel without "countries" serves all), each pricing the product in its currency at its rate; none for an unknown product. */
    private JsonArray payChannels(JsonObject product, String country) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("payChannels")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonElement countries = c.remove("countries");
            if (product == null || countries != null && !countries.getAsJsonArray().contains(new JsonPrimitive(String.valueOf(country)))) continue;
            c.addProperty("currencyPrice", Math.round(product.get("price").getAsDouble() * c.remove("rate").getAsDouble() * 100) / 100.0);
            list.add(c);
        }
        return list;
    }

    /** Orders stay unpaid: no payment provider can be reached from here. They keep the channel's price, the product's coins and their creation time. */
    private Reply prepareOrder(String uid, Map<String, String> p) {
        String orderId = "o" + ids.incrementAndGet();
        JsonObject order = map2("orderId", orderId, "status", new JsonPrimitive(0));
        order.addProperty("uid", uid);
        JsonObject product = product(p.get("pid"));
        for (JsonElement e : payChannels(product, p.get("countryCode"))) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("ID").getAsString().equals(p.get("channelid"))) order.addProperty("price", c.get("currency").getAsString() + " " + c.get("currencyPrice").getAsString());
        }
        order.addProperty("productId", product == null ? p.get("pid") : product.get("productId").getAsString());
        if (product != null) order.addProperty("coins", product.get("coins").getAsInt() + product.get("rewardCoins").getAsInt());
        order.addProperty("createTime", System.currentTimeMillis() / 1000);
        order.addProperty("link", "http://127.0.0.1/pay/" + orderId);
        orders.put(orderId, order);
        return ok(map("orderId", orderId, "link", order.get("link").getAsString()));
    }

    private Reply queryOrder(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order == null) return new Reply(404, "no such order", null);
        List<JsonObject> list = new ArrayList<>();
        list.add(map2("orderId", orderId, "status", order.get("status")));
        return ok(list);
    }

    /** The recharge history: the account's paid orders (status 1). */
    private List<JsonObject> myOrders(String uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (uid.equals(o.get("uid").getAsString()) && o.get("status").getAsInt() == 1) list.add(o);
        }
        return list;
    }

    private JsonObject record(int type, String toUid, long coins) {
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("toUid", toUid);
        item.addProperty("coins", coins);
        item.addProperty("time", System.currentTimeMillis() / 1000);
        JsonObject day = new JsonObject();
        day.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        JsonArray items = new JsonArray();
        items.add(item);
        day.add("items", items);
        return day;
    }

    private JsonObject page(List<?> all, Map<String, String> p) {
        int page = p.get("p") == null ? 1 : Integer.parseInt(p.get("p"));
        int size = p.get("pagesize") == null ? 20 : Integer.parseInt(p.get("pagesize"));
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        JsonObject o = items(gson.toJsonTree(all.subList(from, Math.min(all.size(), from + size))));
        o.addProperty("total", all.size());
        o.addProperty("page", page);
        return o;
    }

    private JsonObject items(JsonElement list) {
        JsonObject o = new JsonObject();
        o.add("items", list);
        return o;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static JsonObject map2(String k1, String v1, String k2, JsonElement v2) {
        JsonObject o = new JsonObject();
        o.addProperty(k1, v1);
        o.add(k2, v2);
        return o;
    }

    private static Reply ok(Object data) {
        return new Reply(200, "ok", data);
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> m = new HashMap<>();
        if (form == null || form.isEmpty()) return m;
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }
}
