/*
 * Gson-mapped reply to creating a group; the new group arrives under the JSON key list, not
 * user_list.
 */
package com.valvodor.loyalfanscreator.userlib.response.v2

import com.valvodor.loyalfanscreator.userlib.model.v2.UserLists
import com.google.gson.annotations.SerializedName

data class CreateNewGroupResponseV2(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("list")
    val list: UserLists
)
