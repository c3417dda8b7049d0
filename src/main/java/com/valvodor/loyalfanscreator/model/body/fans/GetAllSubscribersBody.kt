/*
 * Request body for listing subscribers; subscriptionStatus and search are nullable filters, while
 * sort, dir and page must always be given.
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class GetAllSubscribersBody(
    @SerializedName("sort")
    val sort: String,
    @SerializedName("subscription_status")
    val subscriptionStatus: String?,
    @SerializedName("dir")
    val direction: String,
    @SerializedName("search")
    val search: String?,
    @SerializedName("page")
    val page: Int
)
