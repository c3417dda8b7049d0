/*
 * Carries one page of VideoDiscountSummary entries decoded by Gson, together with the success flag
 * and an HTTP code read from the body.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta
import com.google.gson.annotations.SerializedName

/**
 * data is declared non-null, yet Gson can still leave it null when the key is absent.
 */
data class GetDiscountsSummaryResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("data")
    val data: List<VideoDiscountSummary>,
    @SerializedName("page_meta")
    val pageMeta: NoTokenPageMeta
)
