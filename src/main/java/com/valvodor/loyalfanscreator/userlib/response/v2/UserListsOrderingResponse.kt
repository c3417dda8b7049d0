/*
 * Gson maps a reply carrying a success flag, an HTTP code and the ordering configuration for user
 * lists onto this.
 */
package com.valvodor.loyalfanscreator.userlib.response.v2

import com.valvodor.loyalfanscreator.userlib.model.v2.OrderingConfiguration
import com.google.gson.annotations.SerializedName

internal data class UserListsOrderingResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("configuration")
    val configuration: OrderingConfiguration
)
