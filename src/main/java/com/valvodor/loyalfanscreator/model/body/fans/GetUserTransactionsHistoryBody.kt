/*
 * Carries a member uid, a date range, a timezone and a page number; Gson writes each under its
 * annotated snake_case key, with page going out as a JSON number.
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class GetUserTransactionsHistoryBody(
    @SerializedName(value = "date_from") val dateFrom: String,
    @SerializedName(value = "member_uid") val memberUid: String,
    @SerializedName(value = "date_to") val dateTo: String,
    @SerializedName(value = "timezone") val timezone: String,
    @SerializedName(value = "page") val page: Int
)
