/*
 * Holds per-media message prices read from JSON through Gson and passed between Android components
 * as a Parcelable. Each standard getter reads the nested standardPrice first and uses this
 * object's own field only when that lookup gives null. The is-checks compare the raw type string
 * with the companion constants, so any other string matches none of them.
 */
package com.valvodor.loyalfanscreator.conversationmedialib.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MessagePricing(
    @SerializedName("message_audio_price") var audioMessagePrice: Double = 0.0,
    @SerializedName("message_gif_price") var gifMessagePrice: Double = 0.0,
    @SerializedName("message_image_price") var imageMessagePrice: Double = 0.0,
    @SerializedName("message_text_price") var textMessagePrice: Double = 0.0,
    @SerializedName("message_video_price") var videoMessagePrice: Double = 0.0,
    @SerializedName("type") var type: String = MESSAGE_PRICE_GLOBAL_TYPE,
    @SerializedName("group_name") val groupName: String? = null,
    @SerializedName("standard_price") var standardPrice: StandardPrices? = null
) : Parcelable {

    /**
     * With a standardPrice present, its type wins: own type "individual" plus a standard type
     * "global" reports "global".
     */
    fun getMessageStandardType() = standardPrice?.type ?: type

    fun getImagesMessageStandardPrice() = standardPrice?.imageMessagePrice ?: imageMessagePrice
    fun getVideoMessageStandardPrice() = standardPrice?.videoMessagePrice ?: videoMessagePrice
    fun getTextMessageStandardPrice() = standardPrice?.textMessagePrice ?: textMessagePrice
    fun getAudioMessageStandardPrice() = standardPrice?.audioMessagePrice ?: audioMessagePrice
    fun getGifMessageStandardPrice() = standardPrice?.gifMessagePrice ?: gifMessagePrice

    private fun isGroupPricing() = type == MESSAGE_PRICE_GROUP_TYPE
    fun isIndividualPricing() = type == MESSAGE_PRICE_INDIVIDUAL_TYPE
    fun isSubscriberPricing() = type == MESSAGE_PRICE_SUBSCRIBER_TYPE
    fun isFollowerPricing() = type == MESSAGE_PRICE_FOLLOWER_TYPE

    /**
     * A "group" pricing returns its own groupName; any other type returns the group name of
     * standardPrice, or null when standardPrice is absent.
     */
    fun getPriceGroupName(): String? {
        return if (isGroupPricing()) {
            groupName
        } else {
            standardPrice?.groupName
        }
    }

    companion object {
        const val MESSAGE_PRICE_GLOBAL_TYPE = "global"
        const val MESSAGE_PRICE_INDIVIDUAL_TYPE = "individual"
        const val MESSAGE_PRICE_GROUP_TYPE = "group"
        const val MESSAGE_PRICE_SUBSCRIBER_TYPE = "subscriber"
        const val MESSAGE_PRICE_FOLLOWER_TYPE = "follower"
        const val FREE_PRICE = 0.00
        const val INVALID_PRICE = -1.00
    }

}
