/*
 * A dialog for renaming a label. onAttach requires the parent fragment to be a
 * PostTimelineFragment and keeps it as the callback. onCreate applies the dialog style.
 * onCreateView inflates the layout, checks each required child view in turn and builds the
 * binding. onViewCreated fills the input from the "labelName.key" argument, shows the remaining
 * characters and wires the buttons. The binding is lateinit and assigned only in onCreateView, so
 * onViewCreated and updateCharCount must run after it succeeds.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class RenameLabelDialogFragment : BaseDialogFragment() {

    lateinit var binding: ContentBinding

    /**
     * Set in onAttach. It stays null when the parent fragment is of another type.
     */
    var callback: PostTimelineFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is PostTimelineFragment) {
            callback = parentFragment as PostTimelineFragment
        } else {
            // Any other parent, including having no parent fragment, is reported through
            // ErrorReporter2.fail.
            ErrorReporter2.fail("Caller class must implement RenameLabelDialogCallback interface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_dialog_rename_label, container, false)
        // missingId always holds the id currently being checked. If a lookup fails, the error
        // names that id; when charsLeft is absent, for example, it names R.id.charsLeft.
        var missingId = R.id.cancelButton
        val cancelButton = ViewBindings.findChildViewById<View>(view, R.id.cancelButton) as AppCompatButton?
        if (cancelButton != null) {
            missingId = R.id.charsLeft
            val charsLeft = ViewBindings.findChildViewById<View>(view, R.id.charsLeft) as AppCompatTextView?
            if (charsLeft != null) {
                missingId = R.id.closeButton
                val closeButton = ViewBindings.findChildViewById<View>(view, R.id.closeButton) as AppCompatImageButton?
                if (closeButton != null) {
                    missingId = R.id.header
                    // The header, labelNameLayout and title are checked for presence, but none of
                    // them is kept in the binding.
                    if ((ViewBindings.findChildViewById<View>(view, R.id.header) as LinearLayout?) != null) {
                        missingId = R.id.labelNameLayout
                        if ((ViewBindings.findChildViewById<View>(view, R.id.labelNameLayout) as TextInputLayout?) != null) {
                            missingId = R.id.labelNameValue
                            val labelNameValue = ViewBindings.findChildViewById<View>(view, R.id.labelNameValue) as TextInputEditText?
                            if (labelNameValue != null) {
                                missingId = R.id.saveLabelButton
                                val saveLabelButton = ViewBindings.findChildViewById<View>(view, R.id.saveLabelButton) as AppCompatButton?
                                if (saveLabelButton != null) {
                                    missingId = R.id.title
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.title) as AppCompatTextView?) != null) {
                                        val layout = view as ConstraintLayout
                                        // Argument order: root, cancel button, charsLeft, close
                                        // button, edit text, save button, then 1.
                                        binding = ContentBinding(layout, cancelButton, charsLeft, closeButton,
                                            labelNameValue, saveLabelButton, 1)
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a required child is missing. No binding is set and the
        // view returned is null.
        ErrorReporter2.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments or no stored name, the field starts empty and shows 64 characters
        // left.
        val initialName = arguments?.getString("labelName.key") ?: ""
        updateCharCount(initialName)

        val editText = binding.inputField
            editText.setText(initialName)
            editText.requestFocus()

        // The change action receives 14 and the initial name along with this fragment.
        EditTextUtils.addChangeListener(editText, TextChangeAction(14, this, initialName))

        // Cancel and close share one action class, told apart by 0 and 1. The binding holds cancel as
        // primaryButton and save as secondaryButton.
        binding.primaryButton.setOnClickListener(LabelDialogClickAction(this, 0))
        binding.closeButton.setOnClickListener(LabelDialogClickAction(this, 1))
        // The save action receives the binding so it can use the dialog's views.
        binding.secondaryButton.setOnClickListener(SaveLabelClickAction(0, this, binding))
    }

    fun updateCharCount(text: String) {
        // The count is 64 minus the text length in UTF-16 units, with no lower bound. "Work"
        // leaves 60, and a 70-character text gives -6.
        val left = 64 - text.length
        binding.titleView.text = String.format(getString(R.string.post_text_length), left)
    }

}
