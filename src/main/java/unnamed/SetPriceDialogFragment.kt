/*
 * Dialog that asks for a price and reports it to a host implementing SetPriceDialogCallback.
 * onAttach resolves that host. onViewCreated reads the titles, the starting amount and the hint
 * flag from the arguments, then sets up one of two input layouts depending on the isTablet boolean
 * resource. Both layouts run each edit through checkValidPrice, show a minimum-tip or low-price
 * warning, and enable confirm only for a valid price. Confirm parses the active field and hands
 * the number to the callback, while cancel and clear report the clicked view's id.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.valvodor.loyalfanscreator.R

class SetPriceDialogFragment : BaseDialogFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: DialogSetPriceBinding
    private var callback: SetPriceDialogCallback? = null

    /**
     * Lazy because requireContext throws before the fragment is attached.
     */
    private val isTabletLayout by lazy { requireContext().resources.getBoolean(R.bool.isTablet) }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host context is checked before the parent fragment, so an activity implementing the
        // interface wins. If neither matches, error throws IllegalStateException.
        callback = when {
            context is SetPriceDialogCallback -> context
            parentFragment is SetPriceDialogCallback -> parentFragment as SetPriceDialogCallback
            else -> error("SetPriceDialogFragment: caller class must implement SetPriceDialogCallback interface")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the theme takes effect.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogSetPriceBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val confirmButton = binding.confirmButton
        val titleLayout = binding.priceLabel
        val titleTextView = binding.titleTextView
        val cancelButton = binding.cancelButton
        val clearEditPriceImageView = binding.clearEditPrice

        // The default title applies only when arguments is null; a Bundle missing the key returns
        // 0 from getInt.
        val price = arguments?.getInt("setPriceTitle.key") ?: R.string.set_price_title_default

        titleLayout.text = getString(price)
        titleTextView.text = getString(arguments?.getInt("setPriceSubTitle.key") ?: R.string.set_price_subtitle_default)

        // Stays disabled until the text callback reports a valid price.
        confirmButton.isEnabled = false

        if (isTabletLayout) {

            val priceView = binding.priceSecondaryInputView
            val secondaryPriceInvalid = binding.secondaryInvalidPriceTextView
            val priceSecondaryLayout = binding.priceSecondaryLayout
            // getDouble yields 0.0 for a missing key, so amount is null only when there are no
            // arguments.
            val amount = arguments?.getDouble("setPriceSelectedAmount.key")
            val priceInput = priceView.priceInputView

            binding.messagePriceLayout.root.visibility = View.GONE
            priceSecondaryLayout.visibility = View.VISIBLE
            titleTextView.visibility = View.GONE

            binding.root.background = ResourcesCompat.getDrawable(resources, R.drawable.dialog_container_rounded, null)

            // Prefills with two decimals, e.g. 5.0 shows as "5.00".
            amount?.let { priceInput.setText("%.2f".format(it)) }

            // A missing key reads as false, so the "0.0" hint is set unless the flag is true or
            // arguments is null.
            if (arguments?.getBoolean("hintFreePriceAsText.key") == false) {
                priceInput.hint = "0.0"
            }

            // A tap anywhere on the secondary layout moves focus to the input.
            priceSecondaryLayout.setOnClickListener {
                binding.priceSecondaryInputView.priceInputView.requestFocus()
            }

            priceInput.requestFocus()
            EditTextUtils.hideHelper(priceInput)

            priceInput.addTextChangedCallback { text ->
                val (priceAmount, priceValid) = checkValidPrice(text, amount)
                // Checked in order: below the minimum wins first, so the low-price text shows only
                // for a zero amount that is not below the minimum. Empty text hides the warning.
                if (text.isNotEmpty() && priceAmount < MINIMUM_TIP_FOR_ACCEPTED_SOURCE_ID) {
                    secondaryPriceInvalid.text = secondaryPriceInvalid.context.getString(R.string.minimum_tip_warning, MINIMUM_TIP_FOR_ACCEPTED_SOURCE_ID)
                    secondaryPriceInvalid.visible()
                } else if (text.isNotEmpty() && priceAmount == 0.0 && !priceValid) {
                    secondaryPriceInvalid.text = secondaryPriceInvalid.context.getString(R.string.low_price_warning, MINIMUM_TIP_FOR_ACCEPTED_SOURCE_ID)
                    secondaryPriceInvalid.visible()
                } else {
                    secondaryPriceInvalid.visibility = View.GONE
                }
                // Set on every edit from priceValid alone, whichever warning is showing.
                confirmButton.isEnabled = priceValid
            }

        } else {
            val priceView = binding.messagePriceLayout
            val priceInput = priceView.priceInputView
            val secondaryPriceInvalid = priceView.invalidValueView
            val label = priceView.labelView
            val amount = arguments?.getDouble("setPriceSelectedAmount.key")

            // Hides the tablet field so only one price input is visible.
            binding.priceSecondaryLayout.visibility = View.GONE
            amount?.let { priceInput.setText("%.2f".format(it)) }

            if (arguments?.getBoolean("hintFreePriceAsText.key") == false) {
                priceInput.hint = "0.0"
            }

            priceView.labelLayout.visibility = View.GONE
            label.visibility = View.GONE

            priceInput.requestFocus()
            EditTextUtils.hideHelper(priceInput)

            // Mirrors the tablet validation; a change to one branch has to be copied to the other.
            priceInput.addTextChangedCallback { text ->
                val (priceAmount, priceValid) = checkValidPrice(text, amount)
                if (text.isNotEmpty() && priceAmount < MINIMUM_TIP_FOR_ACCEPTED_SOURCE_ID) {
                    secondaryPriceInvalid.text = secondaryPriceInvalid.context.getString(R.string.minimum_tip_warning, MINIMUM_TIP_FOR_ACCEPTED_SOURCE_ID)
                    secondaryPriceInvalid.visible()
                } else if (text.isNotEmpty() && priceAmount == 0.0 && !priceValid) {
                    secondaryPriceInvalid.text = secondaryPriceInvalid.context.getString(R.string.low_price_warning, MINIMUM_TIP_FOR_ACCEPTED_SOURCE_ID)
                    secondaryPriceInvalid.visible()
                } else {
                    secondaryPriceInvalid.visibility = View.GONE
                }
                confirmButton.isEnabled = priceValid
            }

        }

        // Cancel notifies first and then dismisses, while clear does the reverse. Both pass the
        // clicked view's id so the host can tell them apart.
        cancelButton.setOnClickListener { clickView ->
            callback?.onSetPriceDialogCancelled(clickView.id)
            dismissAllowingStateLoss()
        }

        clearEditPriceImageView.setOnClickListener { clickView ->
            dismissAllowingStateLoss()
            callback?.onSetPriceDialogCancelled(clickView.id)
        }

        confirmButton.setOnClickListener {
            // Must read from the same layout chosen by isTabletLayout during setup.
            val priceText = if (isTabletLayout) {
                binding.priceSecondaryInputView.priceInputView.text
            } else {
                binding.messagePriceLayout.priceInputView.text
            }
            // Text that fails to parse, such as an empty field, is reported as 0.0.
            callback?.onSetPriceDialogConfirmed(priceText.toString().toDoubleOrNull() ?: 0.0)
            dismissAllowingStateLoss()
        }

    }
}
