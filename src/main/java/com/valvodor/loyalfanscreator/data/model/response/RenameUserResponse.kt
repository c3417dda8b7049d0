/*
 * Carries only the success Boolean that Gson parses from the reply.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class RenameUserResponse(
    @SerializedName("success") val success: Boolean
)
