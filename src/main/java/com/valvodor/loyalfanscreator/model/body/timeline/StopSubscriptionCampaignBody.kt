/*
 * Gson request body holding a single slug, sent under the key slug.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.google.gson.annotations.SerializedName

data class StopSubscriptionCampaignBody(
    @SerializedName("slug")
    val slug: String
)
