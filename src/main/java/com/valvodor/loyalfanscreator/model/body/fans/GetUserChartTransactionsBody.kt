/*
 * Carries a date range, a timezone and a member uid, each of which Gson writes under the
 * snake_case key given in its annotation.
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class GetUserChartTransactionsBody(
    @SerializedName("date_from") val dateFrom: String,
    @SerializedName("date_to") val dateTo: String,
    @SerializedName("timezone") val timezone: String,
    @SerializedName("member_uid") val memberUid: String
)
