/*
 * Gson model of an add-user-to-group reply, holding only its success flag.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class AddUserToGroupResponse(
    @SerializedName("success")
    val success: Boolean
)
