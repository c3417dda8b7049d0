/*
 * Shows a cancelable alert dialog whose title, message and button labels come from the fragment's
 * arguments. onCreate reads these into fields, and onCreateDialog reads the fields when it builds
 * the dialog, so onCreate must run first. A missing title or message becomes empty, a missing
 * positive label falls back to the close-button string, and a missing negative label means the
 * dialog has no negative button.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.valvodor.loyalfanscreator.R

/**
 * Fragment class that shows a simple message dialog.
 */
class MessageDialogFragment2 : BaseDialogFragment() {

    lateinit var title: String
    lateinit var message: String
    lateinit var buttonTextStringResource: String
    /**
     * Null means no negative button is added.
     */
    var negativeButtonText: String? = null

    var callback: CallbackHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("mdf.titleArgument.key") ?: ""
        message = arguments?.getString("mdf.messageArgument.key") ?: ""
        buttonTextStringResource =
            arguments?.getString("mdf.positiveButtonTextArgument.key") ?: requireContext().getString(R.string.close_button)
        negativeButtonText = arguments?.getString("mdf.negativeButtonTextArgument.key")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val myTitle = title
        val message = message
        val buttonTextStringResource = buttonTextStringResource
        // The two listeners differ only in the int they are built with: 0 for the positive button,
        // 1 for the negative.
        val positiveClickListener = DialogButtonListener(this, 0)
        val negativeClickListener = DialogButtonListener(this, 1)
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustomStyle)

        // An empty title, including one from a missing argument, leaves the dialog with no title.
        if (myTitle.isNotEmpty()) {
            builder.setTitle(myTitle)
        }
        builder.setMessage(message)

        builder.setPositiveButton(buttonTextStringResource, positiveClickListener)

        negativeButtonText?.let {
            builder.setNegativeButton(it, negativeClickListener)
        }

        builder.setCancelable(true)

        return builder.create()
    }

}
