/*
 * Gson writes groupId under the key uid and userId under the key user_uid.
 */
package com.valvodor.loyalfanscreator.userlib.model.body

import com.google.gson.annotations.SerializedName

data class RemoveUserFromGroupBody(
    @SerializedName("uid") val groupId: String,
    @SerializedName("user_uid") val userId: String,
)
