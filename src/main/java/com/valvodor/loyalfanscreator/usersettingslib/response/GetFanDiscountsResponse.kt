/*
 * Carries one page of FanDiscount entries decoded by Gson, with the success flag and paging data.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta
import com.google.gson.annotations.SerializedName

/**
 * Unlike its sibling responses, this one reads neither a message nor an HTTP code.
 */
data class GetFanDiscountsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: List<FanDiscount>,
    @SerializedName("page_meta")
    val pageMeta: NoTokenPageMeta
)
