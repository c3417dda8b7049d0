/*
 * Carries a promotion's display data; nullable fields may be absent, and activeCampaigns defaults
 * to 0 when not given.
 */
package com.valvodor.loyalfanscreator.model.view.timeline

data class DisplayablePromo(
        val duration: Int?,
        val discountPercent: Int?,
        val isPrivate: Boolean,
        val subscriptionPrice: Double,
        val useCount: Int,
        val message: String?,
        val remainingOffers: Int?,
        val remainingDays: Int?,
        val slug: String?,
        val shareLink: String?,
        val activeCampaigns: Int = 0
)
