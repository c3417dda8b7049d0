/*
 * Request body pairing a subscription-offer flag with an optional post audience and an optional
 * scheduled message uid, for Gson.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

data class MmAudienceBody(
   @SerializedName("subscription_offer")
   val subscriptionOffer: Boolean = false,
   @SerializedName("post_audience")
   val audience: PostAudience? = null,
   @SerializedName("edit_scheduled_message_uid")
   val scheduledMessageId: String? = null
)
