// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMMessageManager: one-to-one messaging kept in this
// process's memory. Sent messages are stored per conversation (pair of users); a message whose receiver is the
// user logged in here is also delivered to the registered listeners. History pages back through the stored list.
// Callbacks run on the main thread, as the SDK's do.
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
        message.receiver = receiver;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        if (message.getImageElem() != null) message.getImageElem().onSent();
        if (!onlineUserOnly) {
            synchronized (conversations) {
                List<V2TIMMessage> list = conversations.get(key(me, receiver));
                if (list == null) conversations.put(key(me, receiver), list = new ArrayList<>());
                list.add(message);
            }
        }
        main.post(() -> {
            if (callback != null) {
                callback.onProgress(100);
                callback.onSuccess(message);
            }
            if (receiver.equals(V2TIMManager.getInstance().getLoginUser())) {
                for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(message);
            }
        });
        return message.getMsgID();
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
                for (int i = end - 1; i >= 0 && page.size() < count; i--) page.add(list.get(i));
            }
        }
        main.post(() -> callback.onSuccess(page));
    }

    private static String key(String a, String b) {
        return a.compareTo(b) < 0 ? a + "\n" + b : b + "\n" + a;
    }
}
