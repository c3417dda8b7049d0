/*
 * Shows a dialog, hosted under a message composer screen, where an expiration in days is typed or
 * picked from presets. onAttach keeps the parent when it is a MessageComposerFragment.
 * onCreateView inflates the layout and fills binding only if every required view is present.
 * onViewCreated then wires the click and text listeners and prefills the field from the fragment
 * arguments, so it relies on onCreateView having built binding first.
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
import com.valvodor.loyalfanscreator.messagecomposer.ui.MessageComposerFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class ExpirationDateDialogFragment : BaseDialogFragment() {
    /**
     * This stays null when the dialog is not nested in a MessageComposerFragment, so any code that
     * reads it has to allow for null.
     */
    var composerFragment: MessageComposerFragment? = null
    /**
     * This is assigned only in onCreateView, once all views are found, and reading it before then
     * throws.
     */
    lateinit var binding: BindingHolder

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is MessageComposerFragment) composerFragment = parent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is already in place when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_expiration_date, container, false)
        // The run block yields the ID of the first view that is not found. When all views are
        // found, return root leaves onCreateView itself, because run is inline, so the reporting
        // code after the block never runs.
        val missingId = run {
            val cancelButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.cancelButton) ?: return@run R.id.cancelButton
            val closeButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.closeButton) ?: return@run R.id.closeButton
            val daysPlaceholder = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.daysPlaceholder) ?: return@run R.id.daysPlaceholder
            val expirationLayout = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.expirationLayout) ?: return@run R.id.expirationLayout
            val expirationOption1 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.expirationOption1) ?: return@run R.id.expirationOption1
            val expirationOption2 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.expirationOption2) ?: return@run R.id.expirationOption2
            val expirationOption3 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.expirationOption3) ?: return@run R.id.expirationOption3
            val expirationOption4 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.expirationOption4) ?: return@run R.id.expirationOption4
            val expirationValue = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.expirationValue) ?: return@run R.id.expirationValue
            // The header, the scroll container and the section title (177) must all exist, but
            // none of them is kept in the binding.
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.header) ?: return@run R.id.header
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.placeholdersScrollView) ?: return@run R.id.placeholdersScrollView
            val saveButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.saveButton) ?: return@run R.id.saveButton
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.sectionTitle) ?: return@run R.id.sectionTitle
            val root = view as ConstraintLayout
            binding = BindingHolder(
                root,
                cancelButton,
                closeButton,
                daysPlaceholder,
                expirationLayout,
                expirationOption1,
                expirationOption2,
                expirationOption3,
                expirationOption4,
                expirationValue,
                saveButton
            )
            return root
        }
        // A missing view is reported by its resource name and no view is returned, which leaves
        // binding unset.
        ErrorReporter2.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * The binding is BindingHolder's first layout: cancel and close dismiss (ClickHandler4), save and
     * the four preset days go through PostOptionClickListener, the typed days through LambdaAdapter kind 3.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast gives access to the edit-text methods. This same view is prefilled below and
        // later gets the change listener.
        val expirationValue = binding.inputEditText as TextInputEditText
        binding.btnCancel.setOnClickListener(ClickHandler4(this, 0))
        binding.btnCopy.setOnClickListener(ClickHandler4(this, 1))
        // The trailing numbers 0 to 4 tell each PostOptionClickListener which control it serves.
        // Each listener also receives the binding and this fragment.
        binding.sendButton.setOnClickListener(PostOptionClickListener(binding, this, 0))
        binding.goldFreeWarning.setOnClickListener(PostOptionClickListener(binding, this, 1))
        binding.hintTextBox.setOnClickListener(PostOptionClickListener(binding, this, 2))
        binding.ignoredCount.setOnClickListener(PostOptionClickListener(binding, this, 3))
        binding.ignoredValue.setOnClickListener(PostOptionClickListener(binding, this, 4))

        // When arguments is null this gives null, and the field is left untouched. Bundle.getInt
        // returns 0 for an absent key, which lands in the clearing branch below.
        val presentData = arguments?.getInt(".postExpirationData.key")
        if (presentData != null) {
            if (presentData > 0) {
                expirationValue.setText(presentData.toString())
                binding.chargeForDesc.visibility = View.VISIBLE
                // A count of exactly one picks the singular hint and any other positive count
                // picks the plural. For example, 7 writes "7" and shows the days hint.
                binding.chargeForDesc.text = if (presentData == 1) getString(R.string.post_expiration_day_hint)
                else getString(R.string.post_expiration_days_hint)
                // The days held can be saved again as they stand (LambdaAdapter kind 3 runs on a change).
                binding.sendButton.isEnabled = true
            } else {
                // A stored value of zero or less leaves the field empty, and neither the hint nor
                // the save button is changed.
                expirationValue.setText("")
            }
        }

        // The listener is added after the prefill, so the setText calls above never reach it.
        EditTextUtils.addChangeListener(expirationValue, LambdaAdapter(this, 3))
        // Focus goes to the days field as soon as the dialog view is ready.
        expirationValue.requestFocus()
        EditTextUtils.hideHelper(expirationValue)
    }
}
