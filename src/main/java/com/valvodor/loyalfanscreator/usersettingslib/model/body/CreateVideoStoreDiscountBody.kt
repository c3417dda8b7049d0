/*
 * Gson request body pairing a list of DiscountModelBody entries, serialized as price_rules, with a
 * list of id strings, serialized as post_uids.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.valvodor.loyalfanscreator.postlib.model.body.DiscountModelBody
import com.google.gson.annotations.SerializedName

data class CreateVideoStoreDiscountBody(
    @SerializedName("price_rules")
    val discounts: List<DiscountModelBody>,
    @SerializedName("post_uids")
    val videoIds:List<String>,
)
