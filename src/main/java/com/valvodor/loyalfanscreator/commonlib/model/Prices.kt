/*
 * Holds a set of prices that Gson maps from snake_case JSON keys. Every amount is a Double except
 * the subscription price, which is a nested SubscriptionPrice object.
 */
package com.valvodor.loyalfanscreator.commonlib.model

import com.google.gson.annotations.SerializedName

data class Prices(
    @SerializedName("private_price")
    val `private`: Double,
    @SerializedName("post_price")
    val post: Double,
    @SerializedName("post_video_price")
    val postVideo: Double,
    @SerializedName("post_photo_price")
    val postPhoto: Double,
    @SerializedName("post_audio_price")
    val postAudio: Double,
    @SerializedName("post_gif_price")
    val postGif: Double,
    @SerializedName("message_price")
    val message: Double,
    @SerializedName("subscription_price")
    val subscription: SubscriptionPrice,
    @SerializedName("videocall_price")
    val videoCall: Double
) {
    /**
     * Lists every field, and subscription prints through the data-class toString of
     * SubscriptionPrice.
     */
    override fun toString(): String {
        return "Prices(private=${`private`}, post=$post, postVideo=$postVideo, " +
            "postPhoto=$postPhoto, postAudio=$postAudio, postGif=$postGif, " +
            "message=$message, subscription=$subscription, videoCall=$videoCall)"
    }
}
