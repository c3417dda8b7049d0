/*
 * Gson reads blocked users as Subscriber entries from list, with paging data under the pagination
 * key instead of page_meta; the list is declared non-null.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta
import com.google.gson.annotations.SerializedName

data class GetFanBlockedUsersResponse(
    @SerializedName("success") val success : Boolean,
    @SerializedName("list") val blockedUsers: List<Subscriber>,
    @SerializedName("pagination") val pagination: NoTokenPageMeta
)
