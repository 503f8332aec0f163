/*
 * Holds static engine and readiness flags.
 */
package init;

import platform.Platform;
import sdk.core.SdkCore;

/** Whether the SDK's init has finished; engine hosts (Unity, Cocos) refresh it before reading. */
public final class InitState {
    /**
     * Copied once when the class loads; isReady changes only through checkStartupTime.
     */
    public static boolean isUnity = Platform.isUnity;
    public static boolean isCocos;
    public static boolean isReady;

    private InitState() {
    }

    public static void checkStartupTime() {
        isReady = SdkCore.getInstance().isFinished();
    }
}
