package com.valvodor.loyalfanscreator.usersettingslib.model

import com.google.gson.annotations.SerializedName

/**
 *  User Message Pricing Object
 */

data class UserMessagePricing(
    @SerializedName("message_text_price")
    val messageTextPrice : Double,
    @SerializedName("message_image_price")
    val messageImagePrice : Double,
    @SerializedName("message_video_price")
    val messageVideoPrice : Double,
    @SerializedName("message_audio_price")
    val messageAudioPrice : Double,
    @SerializedName("message_gif_price")
    val messageGifPrice : Double,
    @SerializedName("type")
    val type : String
)
