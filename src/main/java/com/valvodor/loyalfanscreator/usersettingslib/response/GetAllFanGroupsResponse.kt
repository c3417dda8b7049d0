/*
 * Gson fills this from one page of fan groups; groups may be null, which callers must handle
 * separately from an empty list.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.commonlib.model.response.NoTokenPageMeta
import com.valvodor.loyalfanscreator.userlib.model.FriendGroup
import com.google.gson.annotations.SerializedName

data class GetAllFanGroupsResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("groups")
    val groups: List<FriendGroup>?,
    @SerializedName("page_meta")
    val pageMeta: NoTokenPageMeta
)
