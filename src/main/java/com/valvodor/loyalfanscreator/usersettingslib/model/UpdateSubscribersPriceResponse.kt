package com.valvodor.loyalfanscreator.usersettingslib.model

import com.valvodor.loyalfanscreator.commonlib.model.SubscriptionPrice
import com.google.gson.annotations.SerializedName

/**
 *  Update Subscribers Price Response Object
 */
data class UpdateSubscribersPriceResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("private_price")
    val privatePrice: Double,
    @SerializedName("post_price")
    val postPrice: Double,
    @SerializedName("post_video_price")
    val postVideoPrice: Double,
    @SerializedName("post_photo_price")
    val postPhotoPrice: Double,
    @SerializedName("post_audio_price")
    val postAudioPrice: Double,
    @SerializedName("post_gif_price")
    val postGifPrice: Double,
    @SerializedName("message_price")
    val messagePrice: Double,
    @SerializedName("subscription_price")
    val subscriptionPrice: SubscriptionPrice
)
