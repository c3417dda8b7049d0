/*
 * Pairs a user uid with a group uid; the group uid goes out under the key uid, and the user uid
 * under user_uid.
 */
package com.valvodor.loyalfanscreator.model.body.fans

import com.google.gson.annotations.SerializedName

data class RemoveUserFromGroupBody(
    @SerializedName("user_uid") val userUid: String,
    @SerializedName("uid") val groupUid: String
)
