/*
 * Gson request body that pairs a video URL with the uid of the scheduled message being edited,
 * sent to ask for generated covers.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.google.gson.annotations.SerializedName

data class MassMessageVideoGeneratedCoversBody(
    @SerializedName("video")
    val videoUrl: String,
    @SerializedName("edit_scheduled_message_uid")
    val messageId: String
)
