/*
 * Gson fills this response with a success flag, a message, and Subscriber entries from the
 * followers key, not subscribers, plus paging data from page_meta; the list may be null.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta
import com.google.gson.annotations.SerializedName

data class GetAllSubscribersResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("followers") val subscribers: List<Subscriber>?,
    @SerializedName("page_meta") val pageMeta: NoTokenPageMeta
)
