/*
 * Holds one page of friendship requests read from the server reply, with each request parsed as a
 * v2 UserResponse.
 */
package com.valvodor.loyalfanscreator.userlib.response

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta
import com.valvodor.loyalfanscreator.userlib.response.v2.UserResponse
import com.google.gson.annotations.SerializedName

/**
 * Paging details come from the "page_meta" key as NoTokenPageMeta, and unlike several other
 * replies here this one has no "httpCode" field.
 */
internal data class FriendshipRequestResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("friendship_requests") val friendshipRequests: List<UserResponse>,
    @SerializedName("page_meta") val pageMeta: NoTokenPageMeta,
)
