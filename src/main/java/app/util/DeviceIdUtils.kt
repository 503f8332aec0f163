/*
 * Reads ANDROID_ID from the secure settings and gives an empty string when the lookup returns
 * null.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object DeviceIdUtils {
    /** The device's ANDROID_ID, the id a guest account is keyed by. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
