/*
 * Gson request body pairing a group id with its new name.
 */
package com.valvodor.loyalfanscreator.userlib.model.body.v2

import com.google.gson.annotations.SerializedName

data class UpdateUserGroupBody(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
