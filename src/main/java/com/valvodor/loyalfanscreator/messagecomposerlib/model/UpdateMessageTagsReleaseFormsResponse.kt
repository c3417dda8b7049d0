/*
 * Gson maps a JSON envelope that carries an HTTP status code, a success flag and the message-tags
 * release-forms payload.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.google.gson.annotations.SerializedName

data class UpdateMessageTagsReleaseFormsResponse(
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("response")
    val response: MessageTagsReleaseFormsResponse,
    @SerializedName("success")
    val success: Boolean
)
