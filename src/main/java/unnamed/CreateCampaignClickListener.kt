/*
 * Handles the create-campaign screen's clicks by action: 0 and 1 both go back through the view
 * model's schedulers, 2 to 5 open the offers picker for one campaign field, and any other value
 * submits. Submitting copies both checkbox states into the campaign, then sends the create request
 * only when offer count, expiration and discount are all set.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.data.model.response.CreateSubscriptionCampaignResponse
import com.valvodor.loyalfanscreator.model.body.timeline.CreateSubscriptionCampaignBody
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCreateCampaignViewModel
import com.google.android.material.checkbox.MaterialCheckBox
import io.reactivex.rxjava3.core.Single

class CreateCampaignClickListener(private val owner: CreateCampaignFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action){
            0 -> {
                (owner.viewModel as TimelineCreateCampaignViewModel).schedulers.goBack()
            }
            1 -> {
                (owner.viewModel as TimelineCreateCampaignViewModel).schedulers.goBack()
            }
            2 -> { owner.showNumberOffersPicker(CampaignOffersDialog.CampaignField.NUMBER_OFFERS.ordinal)}//number of offers
            3 -> { owner.showNumberOffersPicker(CampaignOffersDialog.CampaignField.EXPIRATION.ordinal)}//expiration period
            4 -> { owner.showNumberOffersPicker(CampaignOffersDialog.CampaignField.DISCOUNT.ordinal)}//discount
            // The duration picker opens only while owner.highlighted is true; otherwise this click
            // does nothing.
            5 -> { if (owner.highlighted){
                owner.showNumberOffersPicker(CampaignOffersDialog.CampaignField.DURATION.ordinal)
            }}//duration
            else -> {
                (owner.viewModel as TimelineCreateCampaignViewModel).apply {
                    val binding = owner.binding
                    val privateDiffuse = (binding.progressView as MaterialCheckBox).isChecked
                    mutableCampaign.setValue(campaign.value?.copy(privateCampaign = privateDiffuse))

                    val preferTopPosition = (owner.viewModel as TimelineCreateCampaignViewModel).run{
                        return@run (binding.badgeView as MaterialCheckBox).isChecked
                    }
                    // This copy starts again from campaign.value, so the privateCampaign set above
                    // survives only if campaign reads back what mutableCampaign was just given;
                    // with no campaign, both updates set null and nothing is sent.
                    mutableCampaign.setValue(campaign.value?.copy(allowOldSubscribers = preferTopPosition))

                    campaign.value?.also {
                        if (it.numberOffers!=null && it.expiration!=null && it.discount!=null){
                            // Duration is sent only for a full discount: discount 100 with
                            // duration 7 sends 7, while discount 50 sends 0.
                            val duration = it.run{
                                if (discount==100) duration else 0
                            }
                            val call: Single<CreateSubscriptionCampaignResponse> = campaignRepository.api
                                .createSubscriptionCampaign(CreateSubscriptionCampaignBody(it.allowOldSubscribers,it.message,duration,it.privateCampaign,
                                    it.expiration,it.discount,it.numberOffers))
                            // ActionDispatcher with code 18 turns the response into a Boolean,
                            // which MultiStepAction with code 19 then receives along with the
                            // campaign used for the request.
                            subscribeWithValue(call.flatMap { response -> ActionDispatcher(this, 18).apply(response) as Single<Boolean> }) { started -> MultiStepAction(19, this, it).invoke(started) }
                        }
                    }
                }
            }
        }
    }
}
