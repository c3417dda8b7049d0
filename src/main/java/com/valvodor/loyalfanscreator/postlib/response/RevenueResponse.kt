/*
 * Gson-mapped page of revenue data: a success flag, HTTP status code, pagination details and the
 * list of sales, plus optional mass message options.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.revenue.MassMessagesOptions
import com.valvodor.loyalfanscreator.postlib.model.revenue.PaginationObject
import com.valvodor.loyalfanscreator.postlib.model.revenue.PostSale
import com.google.gson.annotations.SerializedName

/**
 * Sales are read from the JSON key "tippers", and massMessageOptions is nullable, so it stays null
 * when the reply lacks that key.
 */
data class RevenueResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("pagination")
    val pagination: PaginationObject,
    @SerializedName("tippers")
    val sales: List<PostSale>,
    @SerializedName("mass_message_options")
    val massMessageOptions : MassMessagesOptions?
)
