/*
 * Carries the list of PriceRuleGroup entries from a reply, with the success flag and an HTTP code,
 * decoded by Gson.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

/**
 * This reply reads no page_meta field, unlike the paged responses.
 */
data class LoadMessagePricingRulesGroupsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("groups")
    val groups: List<PriceRuleGroup>
)
