/*
 * Gson request body for one page of notifications: page_token and group default to null, limit to
 * 20.
 */
package com.valvodor.loyalfanscreator.model.body.notification

import com.google.gson.annotations.SerializedName

data class GetNotificationsBody(
    @SerializedName("page_token")
    val nextPageToken: String? = null,
    @SerializedName("limit")
    val limit: Int = 20,
    @SerializedName("group")
    val group: String? = null
)
