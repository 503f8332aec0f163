/*
 * An AlertDialog that shows the given message with a single OK button. The button's label comes
 * from the platform string, and pressing it dismisses the dialog.
 */
package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Shows a notice from the server with one button that closes it.
 */
class MessageDialog(context: Context, message: String?) : AlertDialog(context) {
    init {
        setMessage(message)
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ -> dismiss() }
    }
}
