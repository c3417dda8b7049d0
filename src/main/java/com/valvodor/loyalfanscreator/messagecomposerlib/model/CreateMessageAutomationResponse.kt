/*
 * Gson reads the success flag, httpCode and the created automation, found under the key
 * automation, from a create-automation reply.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.google.gson.annotations.SerializedName

data class CreateMessageAutomationResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("automation")
    val automationsResponse: NewMessageAutomationResponse,

)
