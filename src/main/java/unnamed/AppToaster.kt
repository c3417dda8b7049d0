package unnamed

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Tells the user something in a small dialog with one button: the message, whether a tap outside
 * closes it, the button's text and what the button does (null only closes the dialog).
 */
object AppToaster {
    fun show(
        context: Context,
        @StringRes message: Int,
        cancelable: Boolean,
        @StringRes button: Int,
        action: (() -> Unit)?
    ): AlertDialog = AlertDialog.Builder(context)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(button) { dialog, _ ->
            action?.invoke()
            dialog.dismiss()
        }
        .show()
}
