/*
 * Fixed permission arrays for audio, camera, camera with audio, and camera, audio and phone state;
 * @JvmField exposes each as a static field to Java.
 */
package permission

import android.Manifest

object PermissionSets {
    @JvmField
    val AUDIO_PERMISSIONS = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )

    @JvmField
    val CAMERA_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA
    )

    @JvmField
    val CAMERA_AUDIO_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    )

    @JvmField
    val ALL_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_PHONE_STATE
    )
}
