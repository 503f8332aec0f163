/*
 * Immutable value for one submitted chat message, filled once by the constructor and read through
 * its getters.
 */
package event;

/** A chat message the player submitted: its text (or file), its flag (0 text, 1 image, 2 video) and timestamp. */
public class ChatMessageSubmitEvent {
    private final String message;
    /**
     * Kept as text rather than a number, so compare it against the string forms of the flags.
     */
    private final String imageFlag;
    private final long timeStamp;

    public ChatMessageSubmitEvent(String message, String imageFlag, long timeStamp) {
        this.message = message;
        this.imageFlag = imageFlag;
        this.timeStamp = timeStamp;
    }

    public String getMessage() { return message; }
    public String getImageFlag() { return imageFlag; }
    public long getTimeStamp() { return timeStamp; }
}
