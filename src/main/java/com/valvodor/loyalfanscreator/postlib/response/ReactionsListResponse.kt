/*
 * Holds one page of reactions parsed by Gson, with its page token and the totals read from
 * "counters".
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.reactions.Reaction
import com.google.gson.annotations.SerializedName

data class ReactionsListResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("page_token") val nextPageToken: String,
    @SerializedName("reactions") val reactions: List<Reaction>,
    @SerializedName("counters") val counterReactions: PostReactionsCounters
)
