/*
 * Request body for listing fan discounts; the status property is written under the key
 * "discount_status", not "status".
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class GetFanDiscountsBody(
    @SerializedName("discount_status")
    val status: String?,
    @SerializedName("dir")
    val direction: String,
    @SerializedName("sort")
    val sort: String,
    @SerializedName("search")
    val search: String?,
    @SerializedName("page")
    val page: Int
)
