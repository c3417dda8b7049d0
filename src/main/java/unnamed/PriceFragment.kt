/*
 * Dialog that lets a user pick a discount and a duration for a subscription bundle and shows the
 * resulting offer text. onCreate turns the arguments into numeric values and display strings,
 * onCreateView inflates the layout and builds the binding, and onViewCreated sizes the window,
 * prefills the fields and attaches click listeners. openFieldSelector opens a picker sheet as a
 * child fragment, and onDurationSelected stores a picked value and recomputes the preview through
 * buildOfferMessage. The binding must be set by onCreateView before onViewCreated or
 * onDurationSelected run.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import androidx.core.content.ContextCompat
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
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel

/** Subscription plan bundle design and creation dialog. */
class PriceFragment : BaseDialogFragment(), DurationPickerListener {
    /**
     * Assigned only in onCreateView; reading it earlier, or after that method returned null,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BundleItemBinding
    /** The feed's view model, which creates the bundle (set by the feed that opens the dialog). */
    var presenter: TimelineViewModel? = null

    /**
     * Display strings for the two input fields, formatted from string resources alongside the
     * matching numeric values.
     */
    var durationText: String? = null
    var discountText: String? = null
    /**
     * Numeric values read by buildOfferMessage; each stays null until set from the arguments or a
     * picker selection, which keeps the preview null.
     */
    var duration: Int? = null
    var discountPercent: Int? = null
    var price: Double? = null
    /**
     * Set to false only in onViewCreated, when both prefilled texts are shown.
     */
    var pristine: Boolean = true
    /**
     * Handed to the picker sheet as the durations already in use; null when the argument is
     * absent.
     */
    var durationOptions: IntArray? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // Bundle.getDouble yields 0.0 for a missing key, so once arguments exist price is
            // never null, even without this argument.
            price = arguments.getDouble("cbdf.subscriptionPriceArgument.key")
            durationOptions = arguments.getIntArray("cbdf.durationOptionsArgument.key")
            // Both discountText and discountPercent are derived from this argument.
            if (arguments.containsKey("cbdf.discountArgument.key")) {
                val discount2 = arguments.getInt("cbdf.discountArgument.key")
                discountText = getString(
                    R.string.subscription_bundle_discount_selection,
                    discount2
                )
                discountPercent = discount2
            }
            // The containsKey guard keeps duration null when the key is absent, where getInt would
            // otherwise give 0.
            if (arguments.containsKey("cbdf.durationArgument.key")) {
                val duration2 = arguments.getInt("cbdf.durationArgument.key")
                durationText = getString(R.string.bundle_duration, duration2)
                duration = duration2
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val itemView = inflater.inflate(R.layout.dialog_create_bundle, container, false)

        // Each required child is looked up; if one is missing, the error is reported with its
        // resource name and null is returned, so no view is created and binding stays unset.
        val bundleOfferPreview = ViewBindings.findChildViewById<View>(itemView, R.id.bundleOfferPreview) as AppCompatTextView?
            ?: return null.also { ErrorReporter2.report("Missing required view with ID: ${itemView.resources.getResourceName(R.id.bundleOfferPreview)}") }
        val cancelButton = ViewBindings.findChildViewById<View>(itemView, R.id.cancelButton) as AppCompatButton?
            ?: return null.also { ErrorReporter2.report("Missing required view with ID: ${itemView.resources.getResourceName(R.id.cancelButton)}") }
        val closeButton = ViewBindings.findChildViewById<View>(itemView, R.id.closeButton) as AppCompatImageButton?
            ?: return null.also { ErrorReporter2.report("Missing required view with ID: ${itemView.resources.getResourceName(R.id.closeButton)}") }
        // These layouts only have to exist; their views are not kept.
        ViewBindings.findChildViewById<View>(itemView, R.id.discountLayout) as TextInputLayout?
            ?: return null.also { ErrorReporter2.report("Missing required view with ID: ${itemView.resources.getResourceName(R.id.discountLayout)}") }
        val discountValue = ViewBindings.findChildViewById<View>(itemView, R.id.discountValue) as TextInputEditText?
            ?: return null.also { ErrorReporter2.report("Missing required view with ID: ${itemView.resources.getResourceName(R.id.discountValue)}") }
        ViewBindings.findChildViewById<View>(itemView, R.id.durationLayout) as TextInputLayout?
            ?: return null.also { ErrorReporter2.report("Missing required view with ID: ${itemView.resources.getResourceName(R.id.durationLayout)}") }
        val durationValue = ViewBindings.findChildViewById<View>(itemView, R.id.durationValue) as TextInputEditText?
            ?: return null.also { ErrorReporter2.report("Missing required view with ID: ${itemView.resources.getResourceName(R.id.durationValue)}") }
        ViewBindings.findChildViewById<View>(itemView, R.id.header) as LinearLayout?
            ?: return null.also { ErrorReporter2.report("Missing required view with ID: ${itemView.resources.getResourceName(R.id.header)}") }
        val shareButton = ViewBindings.findChildViewById<View>(itemView, R.id.saveButton) as AppCompatButton?
            ?: return null.also { ErrorReporter2.report("Missing required view with ID: ${itemView.resources.getResourceName(R.id.saveButton)}") }
        ViewBindings.findChildViewById<View>(itemView, R.id.sectionTitle) as AppCompatTextView?
            ?: return null.also { ErrorReporter2.report("Missing required view with ID: ${itemView.resources.getResourceName(R.id.sectionTitle)}") }

        // onViewCreated and onDurationSelected read firstChild and secondChild as the discount and
        // duration inputs and secondaryView as the offer preview, so the binding must expose these
        // views under those properties.
        val viewBinding =
            BundleItemBinding(
                itemView as ConstraintLayout,
                bundleOfferPreview, cancelButton, closeButton,
                discountValue, durationValue, shareButton, 2,
            )
        this.binding = viewBinding

        return itemView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialog = dialog
        // dialog is null when the fragment is not shown as a dialog, and then the window is left
        // alone.
        if (dialog != null) {
            val window = dialog.window
            // Full width, and a height that fits the content.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val discountInput = binding.firstChild as TextInputEditText
        val durationInput = binding.secondChild as TextInputEditText
        val discountText2 = discountText
        val durationText2 = durationText
        // Fields are prefilled only when both texts came in the arguments; with just one, both
        // inputs stay empty even though its value is kept.
        if (discountText2 != null && durationText2 != null) {
            discountInput.setText(discountText2)
            durationInput.setText(durationText2)
            durationInput.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.app_text_color_secondary
                )
            )
            pristine = false
        }

        (binding.thirdChild as AppCompatImageButton).setOnClickListener(ActionClickListener2(this, 0))
        (binding.primaryView as AppCompatButton).setOnClickListener(ActionClickListener2(this, 1))
        // Each clickable view gets its own ActionClickListener2 bound to this fragment, with a
        // distinct code from 0 to 4.
        discountInput.setOnClickListener(ActionClickListener2(this, 2))
        durationInput.setOnClickListener(ActionClickListener2(this, 3))
        (binding.trailingView as AppCompatButton).setOnClickListener(ActionClickListener2(this, 4))
    }

    fun openFieldSelector(fieldSelectionType: Int) {
        val durationsAlreadyUsed = durationOptions
        // The sheet gets the field type to choose and the durations already used; it is shown on
        // childFragmentManager, so it belongs to this dialog.
        val bottomSheet = DurationPickerBottomSheet()
        val args = Bundle()
        args.putInt("bfsdf.fieldSelectionType.key", fieldSelectionType)
        args.putIntArray("bfsdf.durationAlreadyUsed.key", durationsAlreadyUsed)
        bottomSheet.setArguments(args)
        bottomSheet.show(childFragmentManager, "choose.bundle.field.tag")
    }

    /** A picked discount or duration fills its field, and the offer's preview follows. */
    override fun onDurationSelected(fieldSelectionType: Int, value: Int) {
        // Any type other than the DISCOUNT ordinal is treated as a duration; the preview is
        // recomputed after either branch.
        if (fieldSelectionType == CampaignOffersDialog.CampaignField.DISCOUNT.ordinal) {
            discountPercent = value
            discountText = getString(R.string.subscription_bundle_discount_selection, value)
            (binding.firstChild as TextInputEditText).setText(discountText)
        } else {
            duration = value
            durationText = getString(R.string.bundle_duration, value)
            (binding.secondChild as TextInputEditText).setText(durationText)
        }
        (binding.secondaryView as AppCompatTextView).text = buildOfferMessage()
    }

    /**
     * Cancelling leaves the current values and fields unchanged.
     */
    override fun onDurationCancelled() = Unit

    /** Returns null until duration, discount and price are all set. */
    fun buildOfferMessage(): String? {
        val duration2 = duration
        val discountPercent2 = discountPercent
        val price2 = price
        if (duration2 == null || discountPercent2 == null || price2 == null) return null

        // The amount is duration × price minus discountPercent percent of that total; the Int
        // times Double product stays Double, so nothing is truncated. Example: 3 × 10.0 = 30.0, a
        // discount of 20 takes 20 × 30.0 / 100 = 6.0, and 24.0 remains.
        return getString(
            R.string.bundle_offer_message,
            duration2,
            (duration2 * price2) - (discountPercent2 * (duration2 * price2) / 100),
        )
    }
}
