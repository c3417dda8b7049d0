/*
 * Carries subscription campaign values for display; every field has a default.
 */
package com.valvodor.loyalfanscreator.model.view.timeline

/**
 * Only offer count, expiration and discount are nullable, and they default to null rather than
 * zero.
 */
data class DisplayableSubscriptionCampaignData(
    val numberOffers: Int? = null,
    val expiration: Int? = null,
    val discount: Int? = null,
    val duration: Int = 0,
    val message: String = "",
    val allowOldSubscribers: Boolean = true,
    val privateCampaign: Boolean = false,
    val canStartCampaign: Boolean = false,
    val campaignHasStarted: Boolean = false
)
