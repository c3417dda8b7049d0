/*
 * Gson maps a JSON reply whose only field is a success flag.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class DeleteGroupResponse(
    @SerializedName("success") val success: Boolean
)
