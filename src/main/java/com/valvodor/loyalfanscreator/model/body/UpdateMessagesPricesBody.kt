/*
 * Gson body with a Double price for each message kind.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

/**
 * All five prices lack defaults and must be given; each stays mutable.
 */
data class UpdateMessagesPricesBody(
  @SerializedName("message_audio_price") var audioMessagePrice: Double,
  @SerializedName("message_gif_price") var gifMessagePrice: Double,
  @SerializedName("message_image_price") var imageMessagePrice: Double,
  @SerializedName("message_text_price") var textMessagePrice: Double,
  @SerializedName("message_video_price") var videoMessagePrice: Double,
)
