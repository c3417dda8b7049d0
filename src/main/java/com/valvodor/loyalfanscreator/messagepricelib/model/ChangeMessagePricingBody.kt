/*
 * Request body for changing one partner's message pricing. MessagePriceViewModel sends
 * message_pricing 1 with all five prices set, or 0 with the prices left null.
 */
package com.valvodor.loyalfanscreator.messagepricelib.model

import com.google.gson.annotations.SerializedName

data class ChangeMessagePricingBody(
    @SerializedName("uid")
    val userId: String,
    @SerializedName("message_pricing")
    val pricingType: Int,
    @SerializedName("message_text_price")
    val textMessagePrice: Double? = null,
    @SerializedName("message_image_price")
    val imagesMessagePrice: Double? = null,
    @SerializedName("message_video_price")
    val videoMessagePrice: Double? = null,
    @SerializedName("message_gif_price")
    val gifMessagePrice: Double? = null,
    @SerializedName("message_audio_price")
    val audioMessagePrice: Double? = null
)
