/*
 * Shows a bottom sheet with a single picker for choosing one numeric campaign setting, such as a
 * discount, a duration or an offer count. Which setting it is comes from an enum ordinal read from
 * the arguments in onCreate. onViewCreated then uses that same ordinal three times: to pick the
 * title, to build the list of allowed numbers, and to build one label per number. onAttach has to
 * find the host callback first. The two buttons each get a PickerClickListener built from this
 * fragment and 1 or 0.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valvodor.loyalfanscreator.R

class CampaignOffersDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; onViewCreated reads it and relies on running after that step, since
     * reading it earlier throws.
     */
    lateinit var binding: CampaignOffersBinding
    var callback: FieldSelectionCallback? = null
    // Ordinal of the CampaignField being selected
    var selectionType: Int? = null
    /**
     * Allowed numbers in picker order, so picker index i stands for values[i]; it stays empty
     * until onViewCreated fills it.
     */
    var values: Array<Int> = emptyArray()

    /**
     * Prefers the hosting context over the parent fragment as the callback. If neither implements
     * FieldSelectionCallback, it only logs and returns, so callback keeps its previous value (null
     * on a first attach).
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = if (context is FieldSelectionCallback) {
            context
        } else {
            if (parentFragment !is FieldSelectionCallback) {
                Logger.warn("Parent fragment or context must implement FieldSelectionCallback interface")
                return
            }
            parentFragment as FieldSelectionCallback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the custom bottom sheet
        // theme to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // With no arguments this is null, and a missing key yields 0, which is NUMBER_OFFERS; both
        // cases fall to the else branches below, the offer-count case.
        selectionType = arguments?.getInt("cfsdf.fieldSelectionType.key")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialogBinding = CampaignOffersBinding.inflate(inflater, container, false)
        binding = dialogBinding
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialogBinding = binding
        // Paired fields share a title: both discount fields get the percentage title and both
        // duration fields get the free-days title.
        dialogBinding.titleText.text = when (selectionType) {
            CampaignField.DISCOUNT.ordinal, CampaignField.SUBSCRIBED_DISCOUNT.ordinal -> {
                getString(R.string.discount_percentage_sign_text)
            }
            CampaignField.DURATION.ordinal, CampaignField.PERSONAL_SUBSCRIPTION_DURATION.ordinal -> {
                getString(R.string.subscription_campaign_days_free)
            }
            CampaignField.PERSONAL_SUBSCRIPTION_RECURRENCE.ordinal -> {
                getString(R.string.recurring_monthly)
            }
            CampaignField.EXPIRATION.ordinal -> {
                getString(R.string.subscription_campaign_expiration)
            }
            else -> {
                getString(R.string.subscription_campaign_offers_number)
            }
        }
        // 1 and 0 tell the shared listener type which button was pressed.
        dialogBinding.positiveButton.setOnClickListener(PickerClickListener(this, 1))
        dialogBinding.negativeButton.setOnClickListener(PickerClickListener(this, 0))

        val picker = dialogBinding.picker.apply {
            // Sizes of the ranges built here: EXPIRATION 0..30 gives 31 entries, DISCOUNT 0..90
            // step 5 gives 19, SUBSCRIBED_DISCOUNT starts at 5 so it has no zero and gives 18, and
            // DURATION 1..30 gives 30.
            values = when (selectionType) {
                CampaignField.EXPIRATION.ordinal -> {
                    var days = emptyArray<Int>()
                    (0..30).forEach { days += it }
                    days
                }
                CampaignField.DISCOUNT.ordinal -> {
                    var discounts = emptyArray<Int>()
                    (0..90 step 5).forEach { discounts += it }
                    discounts
                }
                CampaignField.SUBSCRIBED_DISCOUNT.ordinal -> {
                    var discounts = emptyArray<Int>()
                    (5..90 step 5).forEach { discounts += it }
                    discounts
                }
                CampaignField.DURATION.ordinal -> {
                    var days = emptyArray<Int>()
                    (1..30).forEach { days += it }
                    days
                }
                // 1..29 followed by 30, 60 and 90 gives 32 entries, so index 29 is 30.
                CampaignField.PERSONAL_SUBSCRIPTION_DURATION.ordinal -> {
                    // Single days below a month, then whole months up to three
                    var days = emptyArray<Int>()
                    (1..29).forEach { days += it }
                    (30..90 step 30).forEach { days += it }
                    days
                }
                CampaignField.PERSONAL_SUBSCRIPTION_RECURRENCE.ordinal -> {
                    // Two entries; index 0 gets the disagreed label below and index 1 the agreed
                    // label.
                    arrayOf(0, 1)
                }
                else -> {
                    // Every count up to 10, then tens up to 100
                    var offers = emptyArray<Int>()
                    (0..10).forEach { offers += it }
                    (20..100 step 10).forEach { offers += it }
                    // 11 entries for 0..10 plus 9 for 20..100 makes 20, so index 11 holds 20 and
                    // index 19 holds 100.
                    offers
                }
            }
            wrapSelectorWheel = true
            // Indices run 0..size-1, so DISCOUNT's 19 entries give a maxValue of 18; the empty
            // check keeps maxValue from becoming -1.
            maxValue = if (values.isEmpty()) 0 else (values.size - 1)
            minValue = 0
        }
        // Every branch maps values one to one, so the label array is exactly as long as the
        // 0..maxValue index range set above.
        picker.displayedValues = when (selectionType) {
            CampaignField.EXPIRATION.ordinal -> {
                // Zero gets its own string instead of going through the plural resource.
                values.map { value ->
                    if (value == 0) {
                        picker.context.getString(R.string.subscription_campaign_days_selection_zero)
                    } else {
                        picker.context.resources.getQuantityString(R.plurals.subscription_campaign_days_selection, value, value)
                    }
                }.toTypedArray()
            }
            CampaignField.DISCOUNT.ordinal -> {
                values.map { value ->
                    if (value == 0) {
                        picker.context.getString(R.string.subscription_campaign_discount_selection_zero)
                    } else {
                        picker.context.getString(R.string.subscription_campaign_discount_selection, value)
                    }
                }.toTypedArray()
            }
            CampaignField.SUBSCRIBED_DISCOUNT.ordinal -> {
                values.map { value ->
                    picker.context.getString(R.string.subscription_campaign_discount_selection, value)
                }.toTypedArray()
            }
            CampaignField.DURATION.ordinal -> {
                values.map { value ->
                    picker.context.resources.getQuantityString(R.plurals.subscription_campaign_days_selection, value, value)
                }.toTypedArray()
            }
            // The values 30, 60 and 90 are relabelled as 1, 2 and 3 months; with this value list
            // the else branch is reached only by 90.
            CampaignField.PERSONAL_SUBSCRIPTION_DURATION.ordinal -> {
                values.map { value ->
                    when (value) {
                        in 1 until 30 -> {
                            picker.context.resources.getQuantityString(R.plurals.subscription_campaign_days_selection, value, value)
                        }
                        30 -> {
                            picker.context.resources.getQuantityString(R.plurals.personal_subscription_days_free_selection_months, 1, 1)
                        }
                        60 -> {
                            picker.context.resources.getQuantityString(R.plurals.personal_subscription_days_free_selection_months, 2, 2)
                        }
                        else -> {
                            picker.context.resources.getQuantityString(R.plurals.personal_subscription_days_free_selection_months, 3, 3)
                        }
                    }
                }.toTypedArray()
            }
            CampaignField.PERSONAL_SUBSCRIPTION_RECURRENCE.ordinal -> {
                values.map { value ->
                    if (value == 0) {
                        picker.context.getString(R.string.recurring_monthly_disagreed)
                    } else {
                        picker.context.getString(R.string.recurring_monthly_agreed)
                    }
                }.toTypedArray()
            }
            else -> {
                values.map { value ->
                    if (value == 0) {
                        picker.context.getString(R.string.subscription_campaign_offers_selection_zero)
                    } else {
                        picker.context.resources.getQuantityString(R.plurals.subscription_campaign_offers_selection, value, value)
                    }
                }.toTypedArray()
            }
        }
    }

    /**
     * The dialog receives and compares these constants by ordinal, so reordering or inserting
     * constants changes which field an already passed number refers to.
     */
    enum class CampaignField {
        NUMBER_OFFERS,
        EXPIRATION,
        DISCOUNT,
        DURATION,
        PERSONAL_SUBSCRIPTION_DURATION,
        PERSONAL_SUBSCRIPTION_RECURRENCE,
        SUBSCRIBED_DISCOUNT
    }
}
