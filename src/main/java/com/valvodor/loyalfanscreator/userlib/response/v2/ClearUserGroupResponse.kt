/*
 * Gson-mapped reply to clearing a user group, with status fields and the resulting list under key
 * user_list.
 */
package com.valvodor.loyalfanscreator.userlib.response.v2

import com.valvodor.loyalfanscreator.userlib.model.v2.UserLists
import com.google.gson.annotations.SerializedName

data class ClearUserGroupResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("httpCode")
    val httpCode: Int,

    @SerializedName("user_list")
    val userList: UserLists
)
