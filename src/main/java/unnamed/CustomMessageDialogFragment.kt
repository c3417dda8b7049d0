/*
 * Shows a dialog with a title, a message, a positive button and an optional negative button, all
 * taken from the fragment's arguments Bundle. onAttach picks the listener, onCreate copies the
 * arguments into fields, onCreateView collects the required child views into a binding, and
 * onViewCreated fills those views from the fields and wires the button clicks. The lifecycle runs
 * onCreate, then onCreateView, then onViewCreated, so the lateinit fields and the binding are set
 * before they are read.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R

class CustomMessageDialogFragment : BaseDialogFragment() {
    var listener: MessageDialogListener? = null
    lateinit var title: String
    lateinit var message: String
    var positiveButtonText: Int = R.string.close_button
    var negativeButtonText: Int? = null

    lateinit var binding: AudioPlayerBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is checked first, and the parent fragment only if the context does not
        // implement MessageDialogListener. If neither does, listener stays null.
        listener = if (context is MessageDialogListener) {
            context
        } else {
            parentFragment as? MessageDialogListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title or message becomes an empty string, so the lateinit fields are always
        // initialized before onViewCreated reads them.
        title = arguments?.getString(TITLE_EXTRA_NAME) ?: ""
        message = arguments?.getString(MESSAGE_EXTRA_NAME) ?: ""
        // The close_button fallback applies when arguments is null or this key is absent.
        positiveButtonText = arguments?.getInt(POSITIVE_BUTTON_TEXT, R.string.close_button) ?: R.string.close_button
        // Bundle.getInt without a default returns 0 for an absent key, so this is 0 when arguments
        // exist but lack the key, and null only when arguments is null.
        negativeButtonText = arguments?.getInt(NEGATIVE_BUTTON_TEXT)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_custom_message, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.messageTextView
        // Each lookup runs only after the previous one succeeded, and id is advanced first, so the
        // exception names the first view that is missing.
        val messageTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.messageTextView)
        if (messageTextView != null) {
            id = R.id.negativeButton
            val negativeButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.negativeButton)
            if (negativeButton != null) {
                id = R.id.positiveButton
                val positiveButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.positiveButton)
                if (positiveButton != null) {
                    id = R.id.separatorView
                    val separatorView = ViewBindings.findChildViewById<View>(view, R.id.separatorView)
                    if (separatorView != null) {
                        id = R.id.titleTextView
                        val titleTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.titleTextView)
                        if (titleTextView != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            val root = view as ConstraintLayout
                            binding = AudioPlayerBinding(root, messageTextView, negativeButton, positiveButton, separatorView, titleTextView)
                            return root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            (titleTextView as AppCompatTextView).text = title
            (messageTextView as AppCompatTextView).text = message
            (positiveButton as AppCompatButton).text = this@CustomMessageDialogFragment.getString(positiveButtonText)
            (positiveButton as AppCompatButton).setOnClickListener(CustomMessageClickListener(this@CustomMessageDialogFragment, 0))

            negativeButtonText?.let {
                // The > 0 check skips the 0 that getInt returns for an absent key. The negative
                // button is made visible and wired only when a real string resource id was passed;
                // otherwise it keeps its visibility from the layout.
                if (it > 0) {
                    (negativeButton as AppCompatButton).apply {
                        text = this@CustomMessageDialogFragment.getString(it)
                        visibility = View.VISIBLE
                        // The listener is built with 1 here, where the positive button's listener
                        // gets 0.
                        setOnClickListener(CustomMessageClickListener(this@CustomMessageDialogFragment, 1))
                    }
                }
            }
        }
    }

    /**
     * Argument keys a caller puts into the Bundle before showing the dialog. The two button keys
     * hold string resource ids as Int.
     */
    companion object {
        const val TITLE_EXTRA_NAME: String = "mdf.titleArgument.key"
        const val MESSAGE_EXTRA_NAME: String = "mdf.messageArgument.key"
        const val POSITIVE_BUTTON_TEXT: String = "mdf.positiveButtonTextArgument.key"
        const val NEGATIVE_BUTTON_TEXT: String = "mdf.negativeButtonTextArgument.key"
    }
}
