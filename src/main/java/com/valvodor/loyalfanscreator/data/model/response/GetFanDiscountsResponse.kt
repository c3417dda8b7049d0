/*
 * Gson reads discounts from the discounts key as nullable Subscriber entries, while the pagination
 * property takes its data from the page_meta key.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta
import com.google.gson.annotations.SerializedName

data class GetFanDiscountsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("discounts") val discounts: List<Subscriber>?,
    @SerializedName("page_meta") val pagination: NoTokenPageMeta
)
