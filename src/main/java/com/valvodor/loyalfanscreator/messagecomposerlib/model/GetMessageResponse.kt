/*
 * Gson fills this reply wrapper from the httpCode, success and message keys, parsing the last into
 * a MessageResponse object.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageResponse
import com.google.gson.annotations.SerializedName

data class GetMessageResponse(
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: MessageResponse,
)
