/*
 * Pairs one post with the list of discount summaries that apply to it, as decoded by Gson.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.google.gson.annotations.SerializedName

data class VideoDiscountSummary(
    @SerializedName("discounts") val discounts: List<DiscountSummary>,
    @SerializedName("post") val post: PostModel
)
