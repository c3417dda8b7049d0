/*
 * A dialog for renaming a form. onAttach insists on a ReleaseFormsFragment parent and keeps it as
 * the callback. onCreateView inflates the layout, verifies each required child and builds the
 * binding. onViewCreated, which depends on that binding, reads the form ID and name from the
 * arguments, prefills and focuses the input, keeps a remaining-characters counter and the save
 * button state current, and hands the new name to the parent before dismissing.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvodor.loyalfanscreator.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class RenameReleaseDialogFragment : BaseDialogFragment() {

    /**
     * This is assigned only in onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BundleItemBinding
    /**
     * This is the parent fragment that receives the new name, assigned in onAttach.
     */
    var callback: ReleaseFormsFragment? = null
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        
        // Any other parent, or no parent, makes error() throw IllegalStateException during attach.
        if (parentFragment is ReleaseFormsFragment) {
            callback = parentFragment as ReleaseFormsFragment
        } else {
            error("Caller class must implement RenameFormDialogCallback interface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It is set in onCreate, before the dialog and its view exist, so the theme applies to
        // them.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.rename_release_form_dialog, container, false)
        // Tracks the view being looked up, reported if it is missing
        var missingId = R.id.cancelButton
        val cancelButton = ViewBindings.findChildViewById<View>(view, R.id.cancelButton) as AppCompatButton?
        if (cancelButton != null) {
            missingId = R.id.charsLeft
            val charsLeft = ViewBindings.findChildViewById<View>(view, R.id.charsLeft) as AppCompatTextView?
            if (charsLeft != null) {
                missingId = R.id.referenceNameLayout
                val referenceNameLayout = ViewBindings.findChildViewById<View>(view, R.id.referenceNameLayout) as TextInputLayout?
                if (referenceNameLayout != null) {
                    missingId = R.id.referenceNameRequiredText
                    val referenceNameRequiredText = ViewBindings.findChildViewById<View>(view, R.id.referenceNameRequiredText) as AppCompatTextView?
                    if (referenceNameRequiredText != null) {
                        missingId = R.id.referenceNameValue
                        val referenceNameValue = ViewBindings.findChildViewById<View>(view, R.id.referenceNameValue) as TextInputEditText?
                        if (referenceNameValue != null) {
                            missingId = R.id.saveNameButton
                            val saveNameButton = ViewBindings.findChildViewById<View>(view, R.id.saveNameButton) as AppCompatButton?
                            if (saveNameButton != null) {
                                missingId = R.id.title
                                // The title must be present, but it is not passed into the
                                // binding.
                                if ((ViewBindings.findChildViewById<View>(view, R.id.title) as AppCompatTextView?) != null) {
                                    val root = view as ConstraintLayout
                                    // 14 selects this layout's variant of the shared binding
                                    binding = BundleItemBinding(
                                        root, cancelButton, charsLeft, referenceNameLayout,
                                        referenceNameRequiredText, referenceNameValue, saveNameButton, 14
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached when any lookup returned null. missingId names the first absent view: if
        // charsLeft is missing, it was already advanced to charsLeft before that lookup, so the
        // message names charsLeft.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to form ID -1 and an empty name.
        val formId = arguments?.getInt("formId.key") ?: -1
        val formName = arguments?.getString("formName.key") ?: ""

        // This fills the counter before any typing, so an empty name shows 90.
        updateCharsLeft(formName)

        val nameInput = binding.thirdChild as TextInputEditText
        nameInput.setText(formName)
        nameInput.requestFocus()
        // After each edit the counter is refreshed and the trailing button is enabled only for
        // non-blank text, so a whitespace-only name can't be submitted.
        nameInput.addTextChangedCallback {

            updateCharsLeft(it)

            (binding.trailingView as AppCompatButton).isEnabled = !it.isBlank()
        }
        (binding.primaryView as AppCompatButton).setOnClickListener {
            dismiss()
        }
        (binding.trailingView as AppCompatButton).setOnClickListener {
            // Without a callback the dialog still dismisses and the typed name is dropped.
            if (callback != null) {
                val newFormName = nameInput.text.toString()

                // The text is sent as typed, without trimming, together with the form ID from the
                // arguments (-1 if none was given).
                callback?.updateFormName(formId, newFormName)
            }
            dismiss()
        }
    }

    fun updateCharsLeft(messageText: String) {
        val charsLeftView = binding.secondaryView as AppCompatTextView
        val format = getString(R.string.post_text_length)
        // For example, a 25-character name gives 90 - 25 = 65, and text longer than 90 characters
        // gives a negative count.
        val allowedLength = 90
        val charsLeft = allowedLength - messageText.length
        // post_text_length serves as the format string, with the count as its only argument.
        charsLeftView.text = String.format(format, charsLeft)
    }
}
