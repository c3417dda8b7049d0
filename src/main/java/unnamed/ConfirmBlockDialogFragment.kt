/*
 * A dialog fragment for confirming a block, inflated from the complete-block layout with a
 * password field. onAttach takes a BlockUserDialog parent as callback. onCreateView checks each
 * required child view and bundles them into a binding. onViewCreated then fills the text from the
 * arguments and attaches a text watcher and two click listeners built with this fragment.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.google.android.material.textfield.TextInputEditText

class ConfirmBlockDialogFragment : BaseDialogFragment() {

    /**
     * Assigned only in onCreateView, once every required view is found; onViewCreated reads it, so
     * any use before a successful onCreateView throws.
     */
    lateinit var binding: DateTimePickerBinding
    /**
     * Stays null when the parent fragment is not a BlockUserDialog; onAttach only reports that
     * case and does not stop the dialog.
     */
    var callback: BlockUserDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? BlockUserDialog)?.let {
            callback = it
        } ?: run {
            ErrorReporter2.reportStateError(
                "Caller class must implement ConfirmCompleteBlockCallback interface"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_confirm_complete_block, container, false)
        // Bind the required child views; the first one that is missing gets reported
        var missingId = R.id.cancelButton
        val cancelButton = ViewBindings.findChildViewById<View>(view, R.id.cancelButton) as AppCompatTextView?
        if (cancelButton != null) {
            missingId = R.id.confirmBlockDescription
            val description = ViewBindings.findChildViewById<View>(view, R.id.confirmBlockDescription) as AppCompatTextView?
            if (description != null) {
                missingId = R.id.confirmBlockTitle
                val title = ViewBindings.findChildViewById<View>(view, R.id.confirmBlockTitle) as AppCompatTextView?
                if (title != null) {
                    missingId = R.id.invalidPasswordTextView
                    val invalidPassword = ViewBindings.findChildViewById<View>(view, R.id.invalidPasswordTextView) as AppCompatTextView?
                    if (invalidPassword != null) {
                        missingId = R.id.passwordInput
                        val passwordInput = ViewBindings.findChildViewById<View>(view, R.id.passwordInput) as TextInputEditText?
                        if (passwordInput != null) {
                            missingId = R.id.passwordLayout
                            // The password layout is only checked for presence and is not passed
                            // into the binding.
                            if ((ViewBindings.findChildViewById<View>(view, R.id.passwordLayout) as RelativeLayout?) != null) {
                                missingId = R.id.proceedButton
                                val proceedButton = ViewBindings.findChildViewById<View>(view, R.id.proceedButton) as AppCompatButton?
                                if (proceedButton != null) {
                                    missingId = R.id.separator
                                    val separator = ViewBindings.findChildViewById<View>(view, R.id.separator)
                                    if (separator != null) {
                                        // The layout root must be a ConstraintLayout, otherwise
                                        // this cast throws ClassCastException.
                                        val layout = view as ConstraintLayout
                                        binding = DateTimePickerBinding(
                                            layout,
                                            cancelButton,
                                            description,
                                            title,
                                            invalidPassword,
                                            passwordInput,
                                            proceedButton,
                                            separator,
                                            2
                                        )
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of missingId goes into
        // the message, and null is returned if the reporter call comes back.
        ErrorReporter2.throwException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        return null
    }

    /**
     * Runs after onCreateView, so binding is set; stretches the dialog window to full width, then
     * fills the title and description from the userName.key and subscriptionPrice.key arguments,
     * using an empty name when it is missing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        (binding.secondaryView as AppCompatTextView).text = getString(
            R.string.confirm_block_title,
            arguments?.getString("userName.key") ?: ""
        )
        (binding.dateLabelView as AppCompatTextView).text = getString(
            R.string.confirm_block_description,
            arguments?.getString("userName.key") ?: "",
            arguments?.getDouble("subscriptionPrice.key"),
            arguments?.getString("userName.key") ?: ""
        )
        binding.cancelView.requestFocus()

        (binding.cancelView as TextInputEditText).addTextChangedListener(MultiTextWatcher(this, 0))

        // Both click listeners use ConfirmBlockClickListener and differ only in the case number, 0
        // or 1, passed with this fragment.
        binding.contentView.setOnClickListener(ConfirmBlockClickListener(this, 0))

        binding.doneView.setOnClickListener(ConfirmBlockClickListener(this, 1))
    }
}
