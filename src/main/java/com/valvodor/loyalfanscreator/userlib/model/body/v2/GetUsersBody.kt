/*
 * Gson query data for a page of users: sort key and direction, an id, limit and page, and four
 * nullable filters.
 */
package com.valvodor.loyalfanscreator.userlib.model.body.v2

import com.google.gson.annotations.SerializedName

/**
 * Several names differ from their JSON keys, for example direction is written as dir and
 * filterType as type.
 */
data class GetUsersBody(
    @SerializedName("dir") val direction: String,
    @SerializedName("id") val id: Int,
    @SerializedName("limit") val limit: Int,
    @SerializedName("page") val page: Int,
    @SerializedName("sort") val sort: String,
    @SerializedName("subscription_status") val subscriptionStatus: String?,
    @SerializedName("type") val filterType: String?,
    @SerializedName("discount_status") val filterDiscounts: String?,
    @SerializedName("search_term") val searchTerm: String?,
)
