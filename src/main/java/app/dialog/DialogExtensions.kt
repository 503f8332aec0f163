/*
 * Show helpers for BaseDialog. showSafely checks the owning activity first, while the other two
 * call show2 directly.
 */
package app.dialog

import android.app.Activity
import android.content.ContextWrapper
import android.view.WindowManager
import app.chat2.Logger
import util.ActivityUtils

/** Shows the dialog unless the activity behind its context is finishing or gone. */
fun BaseDialog.showSafely(onDismiss: (() -> Unit)? = null) {
    var ctx = context
    // Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
    // wrapper. A context that is not an activity skips the alive check.
    while (ctx !is Activity && ctx is ContextWrapper) ctx = ctx.baseContext
    if (ctx is Activity && !ActivityUtils.isAlive(ctx)) return
    try {
        show(onDismiss)
    } catch (e: WindowManager.BadTokenException) {
        Logger.e("BaseDialog", "show failed: ${e.message}")
    }
}

fun BaseDialog.showDialog() = show2()

@JvmName("showDialogOf")
fun showDialog(dialog: BaseDialog) = dialog.show2()
