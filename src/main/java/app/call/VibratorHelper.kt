/*
 * Vibrates the device once for a given time, choosing the API by SDK level: VibratorManager from
 * Android 12, the Vibrator service before it, and VibrationEffect from Android 8. Instances come
 * only from create, which returns null when the device has no vibrator, so callers must handle a
 * missing helper.
 */
package app.call

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

class VibratorHelper private constructor(private val appContext: Context) {

    /**
     * @param duration milliseconds
     */
    fun vibrate(duration: Long) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vm =
                appContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibrator = vm.defaultVibrator
            // Any running vibration is cancelled first so the new one-shot replaces it instead of
            // overlapping.
            vibrator.cancel()
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            val vibrator = appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.cancel()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(duration)
            }
        }
    }

    companion object {
        fun create(context: Context): VibratorHelper? {
            val hasVibrator: Boolean
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vm =
                    context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                hasVibrator = vm.defaultVibrator.hasVibrator()
            } else {
                val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                hasVibrator = vibrator.hasVibrator()
            }
            return if (hasVibrator)
                // The application context is kept, so the helper does not hold on to an Activity.
                VibratorHelper(context.applicationContext) else
                null
        }
    }
}
