/*
 * Stores three identity strings, each starting empty; getDeviceId returns what setUuid stored, and
 * ProbeSettings.login fills the user id.
 */
package model;

/** The device's identity as the SDK reports it: its stored uuid, user id and advertising id. */
public class EventReporter {
    private String uuid = "";
    private String userId = "";
    private String advertiseId = "";

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDeviceId() {
        return uuid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAdvertiseId() {
        return advertiseId;
    }

    /** Records the advertising id fetched at init. */
    public void report(String advertiseId) {
        // Only stores the value; nothing is sent from here.
        this.advertiseId = advertiseId;
    }
}
