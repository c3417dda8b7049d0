/*
 * Gson-mapped reply for a release-form tagging request, carrying the message uid and a success
 * flag.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.google.gson.annotations.SerializedName

data class MessageTagsReleaseFormsResponse(
    @SerializedName("message_uid")
    val messageId: String,
    @SerializedName("success")
    val success: Boolean
)
