/*
 * Shows a bottom sheet with a picker of either discount percentages or bundle durations, and
 * reports the picked value to a listener. onAttach takes the listener from the host context or the
 * parent fragment. onCreate reads the selection type and the already used durations from
 * arguments, and onViewCreated builds availableDurations, the picker labels and the button
 * handlers. Each picker position is an index into availableDurations, so the array and the picker
 * range must stay the same length.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valvodor.loyalfanscreator.R

class DurationPickerBottomSheet : BaseBottomSheetDialogFragment() {

    lateinit var binding: CampaignOffersBinding

    var listener: DurationPickerListener? = null

    var fieldSelectionType: Int? = null

    /**
     * Values listed here are left out of the bundle durations offered.
     */
    var durationsAlreadyUsed = arrayOf<Int>()

    var availableDurations = arrayOf<Int>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        when {
            // The host context wins over the parent fragment. If neither implements the interface,
            // listener stays null and both buttons do nothing, not even dismiss.
            context is DurationPickerListener -> listener = context
            parentFragment is DurationPickerListener -> listener = parentFragment as DurationPickerListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // getInt gives 0 when the key is absent, so this is null only when there is no arguments
        // bundle.
        fieldSelectionType = arguments?.getInt("bfsdf.fieldSelectionType.key")
        durationsAlreadyUsed = arguments?.getIntArray("bfsdf.durationAlreadyUsed.key")?.let { it.toTypedArray() } ?: arrayOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CampaignOffersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleText.text = when (fieldSelectionType) {
            CampaignOffersDialog.CampaignField.DISCOUNT.ordinal -> getString(R.string.discount_percentage_sign_text)
            else -> getString(R.string.discount_percentage_sign_text)
        }

        binding.negativeButton.setOnClickListener {
            listener?.run {
                onDurationCancelled()
                dismiss()
            }
        }

        // A null selection type is reported as DURATION, and the picked value is looked up by
        // picker position.
        binding.positiveButton.setOnClickListener {
            listener?.run {
                onDurationSelected(
                    fieldSelectionType ?: CampaignOffersDialog.CampaignField.DURATION.ordinal,
                    availableDurations[binding.picker.value]
                )
                dismiss()
            }
        }

        binding.picker.also {
            availableDurations = when (fieldSelectionType) {
                CampaignOffersDialog.CampaignField.DISCOUNT.ordinal -> {
                    // Steps of 5 from 0 to 50 give 11 choices: 0, 5, ..., 50.
                    var availableDiscounts = arrayOf<Int>()
                    (0..50 step 5).forEach {
                        availableDiscounts += it
                    }
                    availableDiscounts
                }
                else -> {
                    var availableBundleDurations = arrayOf<Int>()
                    val bundleDurations = arrayOf(3, 6, 12)
                    // Offers 3, 6 and 12 minus those already used; for example, used [6] gives [3,
                    // 12].
                    bundleDurations.forEach {
                        if (!durationsAlreadyUsed.contains(it))
                            availableBundleDurations += it
                    }
                    availableBundleDurations
                }
            }
            // When every duration is used there is nothing to pick, so the sheet closes before the
            // picker is configured.
            if (availableDurations.isEmpty()) {
                dismiss()
                return
            }
            it.wrapSelectorWheel = true
            // Both branches equal size - 1 for any non-empty array, so positions run from 0 to
            // size - 1.
            it.maxValue = if (availableDurations.size == 1) 0 else availableDurations.size - 1
            it.minValue = 0
            // Builds one formatted label per entry, in the same order as availableDurations.
            it.displayedValues = when (fieldSelectionType) {
                CampaignOffersDialog.CampaignField.DISCOUNT.ordinal -> {
                    availableDurations.map { discount ->
                        it.context.getString(R.string.subscription_bundle_discount_selection, discount)
                    }.toTypedArray()
                }

                else -> {
                    availableDurations.map { duration ->
                        it.context.getString(R.string.bundle_duration, duration)
                    }.toTypedArray()
                }
            }
        }
    }

}
