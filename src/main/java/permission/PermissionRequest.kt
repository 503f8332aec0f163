/*
 * Describes a permission request and checks it through EasyPermissions, treating any exception as
 * not granted.
 */
package permission

import android.content.Context
import app.bootstrap.AppBootstrap
import pub.devrel.easypermissions.EasyPermissions

class PermissionRequest(
    val requestCode: Int,
    val messageRes: Int,
    val permissions: Array<String>,
    val fallbackRes: Int? = null
) {
    /**
     * Evaluated once at construction against the app context; later grants show up only if this is
     * reassigned.
     */
    var isGranted: Boolean = hasPermissions(AppBootstrap.appContext)

    fun hasPermissions(context: Context): Boolean {
        return try {
            EasyPermissions.hasPermissions(context, *permissions)
        } catch (_: Exception) {
            false
        }
    }
}
