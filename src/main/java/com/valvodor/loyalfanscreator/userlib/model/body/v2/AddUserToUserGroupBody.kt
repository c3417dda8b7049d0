/*
 * Gson data for adding several users, by uid, to one user list identified by its id.
 */
package com.valvodor.loyalfanscreator.userlib.model.body.v2

import com.google.gson.annotations.SerializedName

data class AddUserToUserGroupBody(
    @SerializedName("user_list_id") val userListId: Int,
    @SerializedName("user_uids") val userUids: List<String>,
)
