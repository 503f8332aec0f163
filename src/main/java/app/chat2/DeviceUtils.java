/*
 * Answers notch and inset questions for the chat's FAQ panel. Vendor checks call static methods by
 * reflection through callStatic, which turns any missing class, missing method or failure into
 * null. On other devices each check therefore reads false or zero instead of throwing. The inset
 * methods read the decor view's root window insets, which are null while the view is not attached.
 */
package app.chat2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowInsets;

/** Maker and screen-notch checks of the bot FAQ panel; the makers' own notch APIs are read by reflection. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Only static methods are called, so the invoke target is null. Every exception is swallowed.
     */
    private static Object callStatic(String className, String method, Class<?>[] types, Object... args) {
        try {
            return Class.forName(className).getMethod(method, types).invoke(null, args);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isHuaweiNotch(Context context) {
        // Boolean.TRUE.equals treats a null result from a failed call as false.
        return Boolean.TRUE.equals(callStatic("com.huawei.android.util.HwNotchSizeUtil", "hasNotchInScreen", new Class<?>[0]));
    }

    /** Huawei's notch size {width, height}; {0, 0} on other devices. */
    public static int[] getCutoutInsets(Context context) {
        Object size = callStatic("com.huawei.android.util.HwNotchSizeUtil", "getNotchSize", new Class<?>[0]);
        // Any result that is not an int[], including null, gives {0, 0}.
        return size instanceof int[] ? (int[]) size : new int[]{0, 0};
    }

    public static boolean isVivoNotch(Context context) {
        return Boolean.TRUE.equals(callStatic("android.util.FtFeature", "isFeatureSupport", new Class<?>[]{int.class}, 0x20));
    }

    public static boolean isOppoNotch(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean isXiaomiNotch(Context context) {
        // The property is read with default 0. Only a returned 1 counts as a notch, and a failed
        // call yields null, so false.
        return Integer.valueOf(1).equals(callStatic("android.os.SystemProperties", "getInt",
                new Class<?>[]{String.class, int.class}, "ro.miui.notch", 0));
    }

    /** Xiaomi's notch height, the inset on the notch side in landscape. */
    public static int getSideInset(Context context) {
        // Looks up the framework dimen by name; id 0 means it does not exist, giving 0.
        int id = context.getResources().getIdentifier("notch_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean hasDisplayCutout(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        // getDisplayCutout exists from API 28 (P), hence the version check before it. Null insets
        // also count as no cutout.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets != null && insets.getDisplayCutout() != null;
    }

    /** The window's system bar insets {top, wider of left and right}. */
    public static int[] getNavBarInsets(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            return new int[]{0, 0};
        }
        // With a left inset of 0 and a right inset of 96 the result is {top, 96}, so callers get
        // one side inset whichever side the bar is on.
        return new int[]{insets.getSystemWindowInsetTop(),
                Math.max(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetRight())};
    }
}
