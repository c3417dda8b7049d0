/*
 * Holds reaction totals parsed by Gson: an overall count and the list of reaction summaries read
 * from the "summary" key.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.PostReactionSummary
import com.google.gson.annotations.SerializedName

data class PostReactionsCounters(
    @SerializedName("count") val count: Int,
    @SerializedName("summary") val reactionsSummary: List<PostReactionSummary>
)
