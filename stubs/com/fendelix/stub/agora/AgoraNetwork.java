// Stand-in for the Agora servers and the far side's apps. RTM: routes peer messages and call invitations between the
// RtmClients logged in in this process; a callee with no client here is answered as its app would, from its state on
// the backend stand-in (given by setPresence: state 1, online and free, accepts and joins the call's RTC channel;
// busy, offline or unknown refuses). RTC: keeps each channel's members and tells the engines in it who joins and leaves.
// All events are delivered on one worker thread, as the SDKs call back off the main thread.
package com.fendelix.stub.agora;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.ToIntFunction;

public final class AgoraNetwork {
    /** The backend's state of an anchor who is online and not in a call. */
    public static final int STATE_ONLINE = 1;

    public interface ChannelListener {
        void onJoined(String channel, String account);

        void onLeft(String channel, String account);
    }

    public static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final Map<String, Object> clients = new HashMap<>();
    private static final Map<String, Set<String>> channels = new HashMap<>();
    private static final Map<String, Integer> uids = new HashMap<>();
    private static final List<String> accounts = new ArrayList<>();
    private static final List<ChannelListener> listeners = new CopyOnWriteArrayList<>();

    private AgoraNetwork() {
    }

    public static synchronized void login(String userId, Object client) {
        clients.put(userId, client);
    }

    public static synchronized void logout(String userId, Object client) {
        clients.remove(userId, client);
    }

    /** The RTM client logged in here as this user, or null when the user's app runs elsewhere. */
    public static synchronized Object client(String userId) {
        return clients.get(userId);
    }

    private static volatile ToIntFunction<String> presence;

    /** Set by the backend stand-in: a user's state there (1 online and free), -1 for an unknown user. */
    public static void setPresence(ToIntFunction<String> backendState) {
        presence = backendState;
    }

    /** The user's state on the backend stand-in, or -1 when there is none. */
    public static int backendState(String userId) {
        ToIntFunction<String> p = presence;
        return p == null ? -1 : p.applyAsInt(userId);
    }

    /** The numeric RTC uid the servers give an account. */
    public static synchronized int uidOf(String account) {
        Integer uid = uids.get(account);
        if (uid == null) {
            accounts.add(account);
            uid = accounts.size();
            uids.put(account, uid);
        }
        return uid;
    }

    public static synchronized String accountOf(int uid) {
        return uid >= 1 && uid <= accounts.size() ? accounts.get(uid - 1) : null;
    }

    public static void addChannelListener(ChannelListener l) {
        listeners.add(l);
    }

    public static void removeChannelListener(ChannelListener l) {
        listeners.remove(l);
    }

    /** The members of a channel before this account joins it. */
    public static synchronized List<String> join(String channel, String account) {
        Set<String> members = channels.get(channel);
        if (members == null) channels.put(channel, members = new LinkedHashSet<>());
        List<String> before = new ArrayList<>(members);
        if (members.add(account)) {
            worker.execute(() -> {
                for (ChannelListener l : listeners) l.onJoined(channel, account);
            });
        }
        return before;
    }

    public static synchronized void leave(String channel, String account) {
        Set<String> members = channels.get(channel);
        if (members == null || !members.remove(account)) return;
        if (members.isEmpty()) channels.remove(channel);
        worker.execute(() -> {
            for (ChannelListener l : listeners) l.onLeft(channel, account);
        });
    }
}
