/*
 * A process-wide singleton holding the push registration and the last reply. Only getters are
 * declared, and the values start as type 0 and empty strings.
 */
package app.chat2;

/**
 * The host's push registration (type: 2 FCM, 3 JPush, 4 GeTui; token) and the last address the
 * init server saw for this device.
 */
public final class ContextHolder {
    private static final ContextHolder INSTANCE = new ContextHolder();
    private int pushType;
    private String pushToken = "";
    private String lastReply = "";

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public int getPushType() {
        return pushType;
    }

    public String getPushToken() {
        return pushToken;
    }

    public String getLastReply() {
        return lastReply;
    }
}
