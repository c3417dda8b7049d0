/*
 * Holds one message price rule for Gson: a type, an optional group id and five Double prices, one
 * per message kind.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

/**
 * groupId has no default, so every caller must pass it explicitly, even as null.
 */
data class SetMessagePriceRuleBody(
    @SerializedName("type") val type: String,
    @SerializedName("group_uid") val groupId: String?,
    @SerializedName("message_text_price") val messageTextPrice: Double,
    @SerializedName("message_image_price") val messageImagePrice: Double,
    @SerializedName("message_video_price") val messageVideoPrice: Double,
    @SerializedName("message_audio_price") val messageAudioPrice: Double,
    @SerializedName("message_gif_price") val messageGifPrice: Double

)
