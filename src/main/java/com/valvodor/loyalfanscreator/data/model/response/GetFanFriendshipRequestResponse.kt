/*
 * Holds one page of fan friendship requests parsed by Gson, with a success flag and page metadata.
 * The request list itself may be null.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta
import com.google.gson.annotations.SerializedName

data class GetFanFriendshipRequestResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("friendship_requests")
    val friendshipRequests: MutableList<Subscriber>?,
    @SerializedName("page_meta")
    val pageMeta: NoTokenPageMeta
)
