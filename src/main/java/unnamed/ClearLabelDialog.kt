/*
 * Shows a confirmation dialog for clearing a label and reports the confirmation to the parent
 * fragment. onAttach takes the parent fragment as the callback, onCreate applies the dialog theme,
 * and onCreateView inflates the layout and binds four required views, failing with the name of the
 * first missing one. onViewCreated reads the label name and id from the arguments, shows a message
 * with the label name in bold, and wires two buttons: one only dismisses, the other passes the
 * label id to the callback and then dismisses. The binding set in onCreateView must exist before
 * onViewCreated runs.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.valvodor.loyalfanscreator.R

class ClearLabelDialog : BaseDialogFragment() {

    /**
     * Assigned only when every required view was found; onViewCreated reads it without a check.
     */
    lateinit var binding: LayoutBinding
    /**
     * Stays null when the parent fragment does not implement the interface; the confirm button
     * then only dismisses.
     */
    var callback: ClearLabelDialogCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only the parent fragment is checked, so a dialog shown from an activity gets no
        // callback.
        if (parentFragment is ClearLabelDialogCallback) {
            callback = parentFragment as ClearLabelDialogCallback
        } else {
            ErrorReporter2.report("Caller class must implement ClearLabelDialogCallback interface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.layout_dialog_clear_label, container, false)
        // Holds the id being looked up at each step, so the failure message names the first
        // missing view; if the clear button is absent it ends as R.id.clearButton.
        var missingId = R.id.cancelButton
        val cancelButton = ViewBindings.findChildViewById<View>(root, R.id.cancelButton) as AppCompatButton?
        if (cancelButton != null) {
            missingId = R.id.clearButton
            val clearButton = ViewBindings.findChildViewById<View>(root, R.id.clearButton) as AppCompatButton?
            if (clearButton != null) {
                missingId = R.id.messageTextView
                val messageTextView = ViewBindings.findChildViewById<View>(root, R.id.messageTextView) as AppCompatTextView?
                if (messageTextView != null) {
                    missingId = R.id.titleTextView
                    // The title view is required to be present but is not passed into the binding.
                    if ((ViewBindings.findChildViewById<View>(root, R.id.titleTextView) as AppCompatTextView?) != null) {
                        val layout = root as ConstraintLayout
                        binding = LayoutBinding(
                            layout,
                            cancelButton,
                            clearButton,
                            messageTextView,
                            0
                        )
                        return layout
                    }
                }
            }
        }
        // Runs only when a lookup failed; if fail returns, no view is given back.
        ErrorReporter2.fail("Missing required view with ID: " + root.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val labelName = arguments?.getString("labelName.key") ?: ""
        // A default of -1 applies only when there are no arguments; with arguments but no such
        // key, getInt yields 0.
        val labelId = arguments?.getInt("labelId.key") ?: -1

        with(binding) {
            val rawMessage =
                getString(
                    R.string.clear_label_confirmation_message,
                    labelName
                )
            val message: SpannableString = StringUtils.spannableOf(rawMessage, rawMessage)
            // The bold span covers the first occurrence of the label name in the formatted text;
            // for "Clear Work?" and label "Work" it spans 6 to 10.
            message.setSpan(
                StyleSpan(Typeface.BOLD),
                rawMessage.indexOf(labelName),
                labelName.length + rawMessage.indexOf(labelName),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            titleText.text = message
            primaryButton.setOnClickListener {
                dismiss()
            }
            secondaryButton.setOnClickListener {
                // The callback is told before dismissing, so the label id reaches the parent while
                // the dialog is still attached.
                callback?.onClearLabel(labelId)
                dismiss()
            }
        }
    }
}
