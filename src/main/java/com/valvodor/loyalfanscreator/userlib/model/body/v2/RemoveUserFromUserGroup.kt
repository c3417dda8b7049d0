/*
 * Gson data for removing one user, by uid, from the user list with the given id.
 */
package com.valvodor.loyalfanscreator.userlib.model.body.v2

import com.google.gson.annotations.SerializedName

data class RemoveUserFromUserGroup(
    @SerializedName("user_list_id") val userListId: Int,
    @SerializedName("user_uid") val userUid: String,
)
