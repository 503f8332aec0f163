// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMMessageManager: one-to-one messaging kept in this
// process's memory. Sent messages are stored per conversation (pair of users); a message whose receiver is the
// user logged in here is also delivered to the registered listeners. History pages back through the stored list,
// leaving out what the user deleted. A peer (the backend stand-in, a test) hands a message to the user logged in
// with deliverMessage, as the IM server would. Callbacks run on the main thread, as the SDK's do.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    /** Conversation key -> its messages, oldest first. */
    private final Map<String, List<V2TIMMessage>> conversations = new HashMap<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, new V2TIMTextElem(text));
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, new V2TIMCustomElem(data));
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, new V2TIMImageElem(imagePath));
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return create(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, new V2TIMSoundElem(soundPath, duration));
    }

    private V2TIMMessage create(int type, V2TIMElem elem) {
        return new V2TIMMessage(type, elem, V2TIMManager.getInstance().getLoginUser());
    }

    /** Sends a one-to-one message (groupID, priority and push info do not apply here); returns its id. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || !me.equals(message.sender) || receiver == null || receiver.isEmpty()) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            int code = me == null ? ERR_SDK_NOT_LOGGED_IN : ERR_INVALID_PARAMETERS;
            if (callback != null) main.post(() -> callback.onError(code, me == null ? "not logged in" : "invalid receiver or sender"));
            return message.getMsgID();
        }
        deliver(message, receiver, !onlineUserOnly, callback);
        return message.getMsgID();
    }

    /** What the IM server does when the user sender sends message to receiver (stand-in only: no such SDK call). */
    public void deliverMessage(String sender, V2TIMMessage message, String receiver) {
        message.sender = sender;
        deliver(message, receiver, true, null);
    }

    private void deliver(V2TIMMessage message, String receiver, boolean keep, V2TIMSendCallback<V2TIMMessage> callback) {
        message.receiver = receiver;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        if (message.getImageElem() != null) message.getImageElem().onSent();
        if (keep) store(message);
        main.post(() -> {
            if (callback != null) {
                callback.onProgress(100);
                callback.onSuccess(message);
            }
            if (receiver.equals(V2TIMManager.getInstance().getLoginUser())) {
                for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(message);
            }
        });
    }

    /** Puts message into the chat with userID as sent by sender (the user logged in or userID), with no delivery. */
    public String insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender,
                                                 V2TIMValueCallback<V2TIMMessage> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || userID == null || !(me.equals(sender) || userID.equals(sender))) {
            main.post(() -> callback.onError(me == null ? ERR_SDK_NOT_LOGGED_IN : ERR_INVALID_PARAMETERS, "cannot insert"));
            return message.getMsgID();
        }
        message.sender = sender;
        message.receiver = me.equals(sender) ? userID : me;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        store(message);
        main.post(() -> callback.onSuccess(message));
        return message.getMsgID();
    }

    private void store(V2TIMMessage message) {
        synchronized (conversations) {
            String k = key(message.sender, message.receiver);
            List<V2TIMMessage> list = conversations.get(k);
            if (list == null) conversations.put(k, list = new ArrayList<>());
            list.add(message);
        }
        V2TIMManager.getConversationManager().onStored(message);
    }

    /** Up to count messages with userID older than lastMsg (or the newest when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            main.post(() -> callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (conversations) {
            List<V2TIMMessage> list = conversations.get(key(me, userID));
            if (list != null) {
                int end = lastMsg == null ? list.size() : list.indexOf(lastMsg);
                for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                    if (!list.get(i).deletedFor.contains(me)) page.add(list.get(i));
                }
            }
        }
        main.post(() -> callback.onSuccess(page));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            if (callback != null) main.post(() -> callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        V2TIMManager.getConversationManager().clearUnread(me, userID);
        if (callback != null) main.post(callback::onSuccess);
    }

    /** Only the sender revokes; the message stays in the history with status 6 and the receiver is told. */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null || !me.equals(message.sender) || message.status != V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
            main.post(() -> callback.onError(me == null ? ERR_SDK_NOT_LOGGED_IN : ERR_INVALID_PARAMETERS, "cannot revoke"));
            return;
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        V2TIMManager.getConversationManager().onChanged(message.sender, message.receiver);
        main.post(() -> {
            callback.onSuccess();
            if (message.receiver.equals(V2TIMManager.getInstance().getLoginUser())) {
                for (V2TIMAdvancedMsgListener l : listeners) l.onRecvMessageRevoked(message.getMsgID());
            }
        });
    }

    /** Removes the messages from the history of the user logged in (the peer keeps them). */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            main.post(() -> callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        synchronized (conversations) {
            for (V2TIMMessage m : messages) m.deletedFor.add(me);
        }
        for (V2TIMMessage m : messages) V2TIMManager.getConversationManager().onChanged(m.sender, m.receiver);
        main.post(callback::onSuccess);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        String me = V2TIMManager.getInstance().getLoginUser();
        if (me == null) {
            if (callback != null) main.post(() -> callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        clearFor(me, userID);
        if (callback != null) main.post(callback::onSuccess);
    }

    void clearFor(String me, String peer) {
        synchronized (conversations) {
            List<V2TIMMessage> list = conversations.get(key(me, peer));
            if (list != null) for (V2TIMMessage m : list) m.deletedFor.add(me);
        }
    }

    /** The users me has a chat with that still shows a message. */
    List<String> peersOf(String me) {
        List<String> peers = new ArrayList<>();
        synchronized (conversations) {
            for (Map.Entry<String, List<V2TIMMessage>> e : conversations.entrySet()) {
                String[] pair = e.getKey().split("\n");
                if ((pair[0].equals(me) || pair[1].equals(me)) && lastMessage(me, pair[0].equals(me) ? pair[1] : pair[0]) != null) {
                    peers.add(pair[0].equals(me) ? pair[1] : pair[0]);
                }
            }
        }
        return peers;
    }

    V2TIMMessage lastMessage(String me, String peer) {
        synchronized (conversations) {
            List<V2TIMMessage> list = conversations.get(key(me, peer));
            if (list != null) {
                for (int i = list.size() - 1; i >= 0; i--) if (!list.get(i).deletedFor.contains(me)) return list.get(i);
            }
        }
        return null;
    }

    private static String key(String a, String b) {
        return a.compareTo(b) < 0 ? a + "\n" + b : b + "\n" + a;
    }
}
