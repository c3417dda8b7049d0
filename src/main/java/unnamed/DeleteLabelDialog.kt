/*
 * Asks the user to confirm deleting a label, as a dialog hosted inside a PostTimelineFragment.
 * onAttach keeps that parent as the callback and onCreate applies the custom dialog theme.
 * onCreateView inflates the layout and checks each required child view before building the
 * binding. onViewCreated then builds the message from the fragment arguments and wires the two
 * buttons, which either ask the parent to dismiss or ask it to delete the label by its id.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R

class DeleteLabelDialog : BaseDialogFragment() {
    private lateinit var binding: LayoutBinding
    /**
     * Set in onAttach only when the parent fragment is a PostTimelineFragment; both click
     * listeners set in onViewCreated call through it.
     */
    lateinit var callback: PostTimelineFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is PostTimelineFragment) {
            callback = parent
            return
        }
        // Reached when the dialog has any other parent, or none, and callback is left unset.
        ErrorReporter2.illegalState(
            "Caller class must implement DeleteLabelDialogCallback interface",
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_dialog_delete_label, container, false)
        // missingId always holds the ID being looked up, so the error names the first missing view.
        var missingId = R.id.cancelButton
        val btnNegative = ViewBindings.findChildViewById<View>(view, R.id.cancelButton) as AppCompatButton?
        if (btnNegative != null) {
            missingId = R.id.deleteButton
            val btnPositive = ViewBindings.findChildViewById<View>(view, R.id.deleteButton) as AppCompatButton?
            if (btnPositive != null) {
                missingId = R.id.messageTextView
                val dialogMessage = ViewBindings.findChildViewById<View>(view, R.id.messageTextView) as AppCompatTextView?
                if (dialogMessage != null) {
                    missingId = R.id.titleTextView
                    val dialogTitle = ViewBindings.findChildViewById<View>(view, R.id.titleTextView) as AppCompatTextView?
                    if (dialogTitle != null) {
                        binding = LayoutBinding(view as ConstraintLayout, btnNegative, btnPositive, dialogMessage, 1)
                        return view
                    }
                }
            }
        }
        ErrorReporter2.throwNullPointer("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Empty when there are no arguments or no name under this key, through orEmpty.
        val labelName = arguments?.getString("labelName.key").orEmpty()
        // With no arguments this falls back to -1; with arguments that lack the key, Bundle.getInt
        // returns 0.
        val labelId = arguments?.getInt("labelId.key") ?: -1
        val dialogMessage = getString(R.string.delete_label_confirmation_message, labelName)
        val spannable = StringUtils.spannableOf(dialogMessage, dialogMessage)
        // Shows the label name in bold inside the message.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            dialogMessage.indexOf(labelName),
            labelName.length + dialogMessage.indexOf(labelName),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.titleText.text = spannable
        // Each click only forwards to the parent; nothing here closes the dialog, so dismissing is
        // left to the callback.
        binding.primaryButton.setOnClickListener { callback.deleteLabelDialogDismissRequested() }
        binding.secondaryButton.setOnClickListener { callback.deletePostLabelOptionSelected(labelId) }
    }
}
