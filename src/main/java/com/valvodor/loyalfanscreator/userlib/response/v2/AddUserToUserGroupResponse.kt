/*
 * Gson-mapped reply to adding users to a group: status fields, the updated list, and a users array
 * that may be absent.
 */
package com.valvodor.loyalfanscreator.userlib.response.v2

import com.valvodor.loyalfanscreator.userlib.model.v2.UserLists
import com.google.gson.annotations.SerializedName

data class AddUserToUserGroupResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("user_list")
    val userList: UserLists,

    @SerializedName("users")
    val users: List<UserResponse>?
)
