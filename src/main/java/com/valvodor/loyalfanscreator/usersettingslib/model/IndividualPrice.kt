/*
 * Gson model pairing a fan_type string and a User with six Double prices, one for each message
 * kind (text, image, video, audio, gif) plus a general price, each read from its snake_case JSON
 * key.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class IndividualPrice(
    @SerializedName("fan_type")
    val fanType: String,
    @SerializedName("message_text_price")
    val messageTextPrice: Double,
    @SerializedName("message_image_price")
    val messageImagePrice: Double,
    @SerializedName("message_video_price")
    val messageVideoPrice: Double,
    @SerializedName("message_audio_price")
    val messageAudioPrice: Double,
    @SerializedName("message_gif_price")
    val messageGifPrice: Double,
    @SerializedName("price")
    val price: Double,
    @SerializedName("user")
    val user: User
)
