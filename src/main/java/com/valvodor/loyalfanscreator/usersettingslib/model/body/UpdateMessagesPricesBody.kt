/*
 * Holds five message prices as mutable Doubles that can be changed after construction; Gson
 * serializes each under its message_..._price key, not the Kotlin property name.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class UpdateMessagesPricesBody(
    @SerializedName("message_audio_price")
    var audioMessagePrice: Double,
    @SerializedName("message_gif_price")
    var gifMessagePrice: Double,
    @SerializedName("message_image_price")
    var imageMessagePrice: Double,
    @SerializedName("message_text_price")
    var textMessagePrice: Double,
    @SerializedName("message_video_price")
    var videoMessagePrice: Double
)
