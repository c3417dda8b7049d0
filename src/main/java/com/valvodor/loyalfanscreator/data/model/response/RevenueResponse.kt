/*
 * Gson parses a paged revenue reply into this class, holding pagination data and a list of sales.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The "tippers" JSON array fills sales, and massMessageOptions is nullable, so it may be absent.
 */
data class RevenueResponse(


    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("pagination") val pagination: PaginationObject,
    @SerializedName("tippers") val sales: List<PostSale>,

    @SerializedName("mass_message_options") val massMessageOptions : MassMessagesOptions?,
)
