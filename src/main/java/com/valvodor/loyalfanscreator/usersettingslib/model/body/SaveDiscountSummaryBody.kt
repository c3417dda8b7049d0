/*
 * Groups a list of post ids with a list of DiscountModelBody price rules into one Gson body keyed
 * post_uids and price_rules.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.valvodor.loyalfanscreator.postlib.model.body.DiscountModelBody
import com.google.gson.annotations.SerializedName

data class SaveDiscountSummaryBody(
    @SerializedName("post_uids") val postId: List<String>,
    @SerializedName("price_rules") val discounts: List<DiscountModelBody>
)
