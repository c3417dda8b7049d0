/*
 * Gson request body: the group id goes under "uid" and the user id under "user_uid".
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class AddUserToGroupBody(
    @SerializedName("uid")
    val groupUid: String,

    @SerializedName("user_uid")
    val userUid: String
)
