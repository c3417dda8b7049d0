/*
 * Handles clicks in the campaign offers picker dialog. Kind 0 only dismisses the dialog. Any other
 * kind reads the selected picker index and turns it into an int through `owner.values` and into a
 * label through the picker's displayed values. It then routes both to the CreateCampaignFragment
 * callback according to `selectionType`, and dismisses the dialog. NUMBER_OFFERS and EXPIRATION
 * write straight into the fragment's text views and into the view model's campaign. The discount
 * fields call `updateDaysFree`, and the duration fields call `updateDiscount`.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableSubscriptionCampaignData
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCreateCampaignViewModel

/**
 * `kind` chooses between the dismiss action and the confirm action.
 */
class PickerClickListener(val owner: CampaignOffersDialog, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val kind = this.kind
        val owner = this.owner
        when (kind) {
            0 -> {
                owner.dialog?.dismiss()
                return
            }

            else -> {
                // A null binding throws UninitializedPropertyAccessException instead of
                // proceeding.
                val pickerBinding = owner.binding ?: throw UninitializedPropertyAccessException("binding")
                val value = pickerBinding.picker.value
                // The picker value is used as an index into both lists. For example, index 2 reads
                // `values[2]` and `displayedValues[2]`. A missing entry in `values` throws
                // NullPointerException.
                val intValue = owner.values[value]!!
                val displayValue =
                    (owner.binding ?: throw UninitializedPropertyAccessException("binding")).picker.displayedValues[value]
                val selectedType = owner.selectionType
                val ordinal = CampaignOffersDialog.CampaignField.NUMBER_OFFERS.ordinal
                // Each level tests one CampaignField ordinal and branches off when it matches. A
                // null `selectionType` fails every match and falls through to the end without
                // updating anything.
                if (selectedType == null || selectedType != ordinal) {
                    val ordinal2 = CampaignOffersDialog.CampaignField.EXPIRATION.ordinal
                    if (selectedType == null || selectedType != ordinal2) {
                        val ordinal3 = CampaignOffersDialog.CampaignField.DISCOUNT.ordinal
                        if (selectedType == null || selectedType != ordinal3) {
                            val ordinal4 = CampaignOffersDialog.CampaignField.SUBSCRIBED_DISCOUNT.ordinal
                            if (selectedType == null || selectedType != ordinal4) {
                                val ordinal5 = CampaignOffersDialog.CampaignField.DURATION.ordinal
                                if (selectedType == null || selectedType != ordinal5) {
                                    val ordinal6 = CampaignOffersDialog.CampaignField.PERSONAL_SUBSCRIPTION_DURATION.ordinal
                                    if (selectedType == null || selectedType != ordinal6) {
                                        val ordinal7 = CampaignOffersDialog.CampaignField.PERSONAL_SUBSCRIPTION_RECURRENCE.ordinal
                                        // Only PERSONAL_SUBSCRIPTION_RECURRENCE reaches this
                                        // check. It finds the callback but calls nothing on it.
                                        if (selectedType != null && selectedType == ordinal7) {
                                            val callback = owner.callback
                                            if (callback != null) {
                                                // The recurrence selection updates nothing here.
                                            }
                                        }
                                    } else {
                                        // PERSONAL_SUBSCRIPTION_DURATION is handled the same way
                                        // as DURATION below.
                                        val callback2 = owner.callback
                                        if (callback2 != null) {
                                            (callback2 as CreateCampaignFragment).updateDiscount(
                                                intValue,
                                                displayValue
                                            )
                                        }
                                    }
                                } else {
                                    val callback3 = owner.callback
                                    if (callback3 != null) {
                                        (callback3 as CreateCampaignFragment).updateDiscount(
                                            intValue,
                                            displayValue
                                        )
                                    }
                                }
                            } else {
                                // SUBSCRIBED_DISCOUNT shares `updateDaysFree` with DISCOUNT.
                                val callback4 = owner.callback
                                if (callback4 != null) {
                                    (callback4 as CreateCampaignFragment).updateDaysFree(
                                        intValue,
                                        displayValue
                                    )
                                }
                            }
                        } else {
                            val callback5 = owner.callback
                            if (callback5 != null) {
                                (callback5 as CreateCampaignFragment).updateDaysFree(intValue, displayValue)
                            }
                        }
                    } else {
                        val callback6 = owner.callback
                        if (callback6 != null) {
                            // The callback must be a CreateCampaignFragment. Any other type throws
                            // ClassCastException.
                            val fragment = callback6 as CreateCampaignFragment
                            val fragmentBinding =
                                fragment.binding ?: throw UninitializedPropertyAccessException("binding")
                            // The `extra` view must be an AppCompatTextView, and it shows the
                            // chosen label.
                            var binding = (fragmentBinding.extra as AppCompatTextView)
                            binding.setText(displayValue)

                            val model = fragment.getViewModel() as TimelineCreateCampaignViewModel

                            val mutableCampaign = model.mutableCampaign
                            // When the campaign is null, the safe-call copy is null, so null is
                            // written back.
                            val data =
                                model.campaign.value
                            mutableCampaign.value =
                                data?.copy(
                                    expiration = intValue
                                )
                            // Runs after the campaign is written.
                            model.updateSubmitEnabled()
                        }
                    }
                } else {
                    val callback7 = owner.callback
                    if (callback7 != null) {

                        val fragment = callback7 as CreateCampaignFragment
                        val fragmentBinding =
                            fragment.binding ?: throw UninitializedPropertyAccessException("binding")
                        // For NUMBER_OFFERS, the `listView` view is cast the same way and shows
                        // the label.
                        var binding = (fragmentBinding.listView as AppCompatTextView)
                        binding.setText(displayValue)

                        val model = fragment.getViewModel() as TimelineCreateCampaignViewModel

                        val mutableCampaign = model.mutableCampaign
                        val data =
                            model.campaign.value
                        mutableCampaign.value =
                            data?.copy(
                                numberOffers = intValue
                            )
                        model.updateSubmitEnabled()
                    }
                }

                // The dialog is dismissed after every selection, including the ones that changed
                // nothing.
                owner.dialog?.dismiss()
                return
            }
        }
    }
}
