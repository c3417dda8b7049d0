/*
 * Gson reads the JSON reply to adding a user to a group into this type, keeping only its "success"
 * flag.
 */
package com.valvodor.loyalfanscreator.userlib.response

import com.google.gson.annotations.SerializedName

internal data class AddUserToGroupResponse(
    @SerializedName("success") val success: Boolean
)
