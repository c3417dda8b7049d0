/*
 * Carries a user's balance and price list as Gson reads it from snake_case JSON keys, with one
 * Double per price or amount.
 */
package com.valvodor.loyalfanscreator.userlib.model

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so there is no no-arg constructor; a key missing from the JSON is not
 * checked and leaves its primitive field at 0 or 0.0.
 */
data class UserBalance(
    @SerializedName("id")
    val id: Int,
    @SerializedName("chat_amount")
    val chatAmount: Double,
    @SerializedName("misc_amount")
    val miscAmount: Double,
    @SerializedName("group_price")
    val groupPrice: Double,
    @SerializedName("private_price")
    val privatePrice: Double,
    @SerializedName("videocall_price")
    val videoCallPrice: Double,
    @SerializedName("nude_price")
    val nudePrice: Double,
    @SerializedName("subscription_price")
    val subscriptionPrice: Double,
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
    @SerializedName("balance")
    val balance: Double
)
