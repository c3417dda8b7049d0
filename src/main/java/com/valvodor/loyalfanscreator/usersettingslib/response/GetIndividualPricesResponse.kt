/*
 * Holds one page of IndividualPrice entries decoded by Gson, with the success flag and an HTTP
 * code.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.usersettingslib.model.IndividualPrice
import com.valvodor.loyalfanscreator.usersettingslib.model.Pagination
import com.google.gson.annotations.SerializedName

/**
 * Here page_meta fills a Pagination model instead of NoTokenPageMeta, and individualPrices is
 * nullable, so callers must handle a missing list.
 */
data class GetIndividualPricesResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("individual_prices")
    val individualPrices: List<IndividualPrice>?,
    @SerializedName("page_meta")
    val pagination: Pagination
)
