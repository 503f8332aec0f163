// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMConversationManager: each user's one-to-one chats, made
// from the messages the message manager stores, with per-user unread counts (a message counts for its receiver
// until markC2CMessageAsRead) and pins. Listeners hear of each change to a chat of the user logged in (new ones too, through onConversationChanged); callbacks run on the
// main thread.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    /** owner + "\n" + peer -> messages from peer the owner has not read. */
    private final Map<String, Integer> unread = new HashMap<>();
    private final Set<String> pinned = new HashSet<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** The chats of the user logged in, pinned first, then by their last message, newest first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            main.post(() -> callback.onError(V2TIMMessageManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>();
        for (String peer : V2TIMManager.getMessageManager().peersOf(me)) all.add(conversation(me, peer));
        Collections.sort(all, (a, b) -> a.isPinned() != b.isPinned() ? (a.isPinned() ? -1 : 1)
                : Long.compare(b.getLastMessage().getTimestamp(), a.getLastMessage().getTimestamp()));
        int from = (int) Math.min(nextSeq, all.size()), to = Math.min(from + count, all.size());
        V2TIMConversationResult result = new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to == all.size());
        main.post(() -> callback.onSuccess(result));
    }

    /** Deletes the chat and its history for the user logged in. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || conversationID == null || !conversationID.startsWith("c2c_")) {
            if (callback != null) main.post(() -> callback.onError(V2TIMMessageManager.ERR_INVALID_PARAMETERS, "invalid conversation"));
            return;
        }
        String peer = conversationID.substring(4);
        V2TIMManager.getMessageManager().clearFor(me, peer);
        synchronized (this) {
            unread.remove(me + "\n" + peer);
            pinned.remove(me + "\n" + peer);
        }
        if (callback != null) main.post(callback::onSuccess);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || conversationID == null || !conversationID.startsWith("c2c_")) {
            if (callback != null) main.post(() -> callback.onError(V2TIMMessageManager.ERR_INVALID_PARAMETERS, "invalid conversation"));
            return;
        }
        String peer = conversationID.substring(4);
        synchronized (this) {
            if (isPinned) pinned.add(me + "\n" + peer);
            else pinned.remove(me + "\n" + peer);
        }
        if (callback != null) main.post(callback::onSuccess);
        onChanged(me, peer);
    }

    void onStored(V2TIMMessage message) {
        if (!message.sender.equals(message.receiver)) {
            synchronized (this) {
                String k = message.receiver + "\n" + message.sender;
                Integer n = unread.get(k);
                unread.put(k, n == null ? 1 : n + 1);
            }
        }
        onChanged(message.sender, message.receiver);
    }

    void clearUnread(String me, String peer) {
        synchronized (this) {
            if (unread.remove(me + "\n" + peer) == null) return;
        }
        onChanged(me, peer);
    }

    void onChanged(String a, String b) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || !(me.equals(a) || me.equals(b))) return;
        String peer = me.equals(a) ? b : a;
        List<V2TIMConversation> changed = Collections.singletonList(conversation(me, peer));
        main.post(() -> {
            for (V2TIMConversationListener l : listeners) l.onConversationChanged(changed);
        });
    }

    private synchronized V2TIMConversation conversation(String me, String peer) {
        Integer n = unread.get(me + "\n" + peer);
        return new V2TIMConversation(peer, n == null ? 0 : n, pinned.contains(me + "\n" + peer),
                V2TIMManager.getMessageManager().lastMessage(me, peer));
    }
}
