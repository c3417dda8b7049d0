/*
 * Describes a subscription discount campaign as Gson parses it from JSON, where most fields are
 * nullable and a few have default values. NULL_OBJECT supplies an empty campaign that keeps those
 * defaults and leaves every other field null, so callers can hold a campaign value without using a
 * null reference.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class SubscriptionCampaign(
    @SerializedName("slug")
    val userSlug: String?,
    @SerializedName("active")
    val isActive: Boolean?,
    @SerializedName("active_campaigns")
    val activeCampaigns: Int = 0,
    @SerializedName("allow_old_subscribers")
    val allowOldSubscribers: Int = 1,
    @SerializedName("discount_percent")
    val discountPercent: Int?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("expiration")
    val expirationDays: Int?,
    @SerializedName("expiry_at")
    val expiryAt: LocalDateTime?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("number_of_offers")
    val numberOfOffers: Int?,
    @SerializedName("private_campaign")
    val privateCampaign: Boolean = false,
    @SerializedName("remaining_days")
    val remainingDays: Int?,
    @SerializedName("remaining_offers")
    val remainingOffers: Int?,
    @SerializedName("share_url")
    val shareUrl: String?,
    @SerializedName("use_count")
    val useCount: Int = 0,
    @SerializedName("covers")
    val covers: List<CampaignCover>? = null
) {
    companion object {
        /**
         * The arguments are positional in declaration order: activeCampaigns 0,
         * allowOldSubscribers 1, privateCampaign false and useCount 0 match the declared defaults,
         * and covers is null.
         */
        val NULL_OBJECT = SubscriptionCampaign(
            null, null, 0,
            1, null, null, null,
            null, null, null, false,
            null, null, null, 0, null
        )
    }
}
