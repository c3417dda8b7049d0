/*
 * Recomputes whether the subscription campaign being edited may be started, and writes the answer
 * back as its canStartCampaign flag. Both public properties refer to one observable, so
 * updateSubmitEnabled reads and writes the same held value.
 */
package com.valvodor.loyalfanscreator.viewmodel.timeline

import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel
import com.valvodor.loyalfanscreator.model.view.timeline.DisplayableSubscriptionCampaignData
import unnamed.AppNavigator
import unnamed.CampaignService
import unnamed.LongSetBuilder
import unnamed.ObservableValue

/**
 * Turns campaign edits into the canStartCampaign flag of the held campaign.
 */
class TimelineCreateCampaignViewModel(
        val campaignRepository: CampaignService,
        val campaignFactory: LongSetBuilder,
        val schedulers: AppNavigator
) : BaseLFViewModel() {

    val mutableCampaign: ObservableValue<DisplayableSubscriptionCampaignData> = ObservableValue(DisplayableSubscriptionCampaignData())
    /**
     * This is the same object as mutableCampaign, not a separate copy, so a write through either
     * property is seen through both.
     */
    val campaign: ObservableValue<DisplayableSubscriptionCampaignData> = mutableCampaign

    /**
     * The flag needs numberOffers, expiration and discount to be set. At a discount of 100,
     * duration must also be non-null and not 0. For example, discount 100 with duration 0 gives
     * false, while discount 50 with duration 0 gives true. If no campaign is held, null is written
     * back.
     */
    fun updateSubmitEnabled() {
        val currentCampaign = this.campaign.getValue()
        val editableCampaign : ObservableValue<DisplayableSubscriptionCampaignData> = this.mutableCampaign
        // A full discount also requires a non-zero duration
        if (currentCampaign != null && currentCampaign.discount ==  100) {
            editableCampaign.setValue(this.campaign.getValue()?.copy(canStartCampaign = (this.campaign.getValue()?.numberOffers != null  && this.campaign.getValue()?.expiration != null && this.campaign.getValue()?.discount != null && this.campaign.getValue()?.duration != null && this.campaign.getValue()?.duration != 0) ))
        } else {
            editableCampaign.setValue(this.campaign.getValue()?.copy(canStartCampaign = (this.campaign.getValue()?.numberOffers != null  && this.campaign.getValue()?.expiration != null && this.campaign.getValue()?.discount != null) ))
        }

    }

}
