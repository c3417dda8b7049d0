/*
 * Holds one page of group members that Gson reads from the JSON key users, alongside a success
 * flag and page metadata.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta
import com.google.gson.annotations.SerializedName

data class GetGroupMembersResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("users")
    val members: MutableList<Subscriber>,
    @SerializedName("page_meta")
    val pageMeta: NoTokenPageMeta
)
