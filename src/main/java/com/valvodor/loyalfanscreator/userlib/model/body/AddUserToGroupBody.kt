/*
 * Body for adding a user to a group; groupId is sent under the JSON key uid.
 */
package com.valvodor.loyalfanscreator.userlib.model.body

import com.google.gson.annotations.SerializedName

data class AddUserToGroupBody(

    @SerializedName("uid")
    val groupId: String,

    @SerializedName("user_uid")
    val userId: String,
)
