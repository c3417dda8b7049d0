package unnamed

import android.app.Dialog
import android.os.Bundle
import com.valvodor.loyalfanscreator.R

/**
 * Fragment class that shows a simple message dialog.
 */
class MessageDialogFragment2 : BaseDialogFragment() {

    lateinit var title: String
    lateinit var message: String
    lateinit var buttonTextStringResource: String
    var negativeButtonText: String? = null

    var callback: CallbackHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments give an empty title and message. An empty title is never set on the
        // dialog.
        title = arguments?.getString("mdf.titleArgument.key") ?: ""
        message = arguments?.getString("mdf.messageArgument.key") ?: ""
        buttonTextStringResource =
            arguments?.getString("mdf.positiveButtonTextArgument.key") ?: requireContext().getString(R.string.close_button)
        // Null here means the dialog gets no negative button.
        negativeButtonText = arguments?.getString("mdf.negativeButtonTextArgument.key")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // onCreate runs before onCreateDialog, so the lateinit fields are already set here.
        val myTitle = title
        val message = message
        val buttonTextStringResource = buttonTextStringResource
        val positiveClickListener = MessageDialogButtonListener(this, 0)
        val negativeClickListener = MessageDialogButtonListener(this, 1)
        val builder = AlertDialogBuilder(requireContext(), R.style.AlertDialogCustomStyle)

        if (myTitle.isNotEmpty()) {
            builder.setTitle(myTitle)
        }
        builder.params.message = message

        builder.params.positiveButtonText = buttonTextStringResource
        builder.params.positiveButtonListener = positiveClickListener

        negativeButtonText?.let {
            builder.params.negativeButtonText = it
            builder.params.negativeButtonListener = negativeClickListener
        }

        builder.params.isCancelable = true

        return builder.create()
    }

}
