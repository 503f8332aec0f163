/*
 * Holds one mutable process-wide flag, which is false until the host sets it.
 */
package platform;

/** Which engine hosts the SDK; set by a Unity host before init. */
public final class Platform {
    public static boolean isUnity;

    private Platform() {
    }
}
