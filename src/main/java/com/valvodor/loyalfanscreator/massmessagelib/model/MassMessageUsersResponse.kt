/*
 * Gson target for a paged user list: JSON key list fills users, and pagination carries the current
 * and last page numbers.
 */
package com.valvodor.loyalfanscreator.massmessagelib.model

import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class MassMessageUsersResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("list")
    val users: List<User>,
    @SerializedName("pagination")
    val pagination: MassMessagePagination,
)
