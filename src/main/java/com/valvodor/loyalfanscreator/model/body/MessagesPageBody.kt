/*
 * Gson request body for one page of messages, carrying a page token, text filters, page size and
 * optional inbox filters.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

/**
 * Limit defaults to 40; the boolean filters are var so callers can set them after construction,
 * and Gson's default settings leave null ones out.
 */
data class MessagesPageBody(
    @SerializedName("page_token")
    val nextPageToken: String?,
    @SerializedName("search_term")
    val searchFilter: String? = null,
    @SerializedName("query")
    val queryFilter: String? = null,
    @SerializedName("limit")
    val limit: Int = 40,
    @SerializedName("unseen")
    var unseen: Boolean? = null,
    @SerializedName("without_reply")
    var withoutReplay: Boolean? = null,
    @SerializedName("subscribers_active")
    var subscribersActive: Boolean? = null,
    @SerializedName("subscribers_canceled")
    var subscribersCanceled: Boolean? = null,
    @SerializedName("subscribers_expired")
    var subscribersExpired: Boolean? = null,
    @SerializedName("user_list_id")
    val userListId: Int? = null
)
