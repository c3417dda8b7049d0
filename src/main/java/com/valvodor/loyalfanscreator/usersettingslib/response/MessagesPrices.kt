/*
 * Carries per-type message prices read by Gson, plus one general price field, each defaulting to
 * 0.0 when omitted from the constructor call.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so prices can be changed after parsing.
 */
data class MessagesPrices(@SerializedName("message_audio_price") var audioMessagePrice: Double = 0.0,
						  @SerializedName("message_gif_price") var gifMessagePrice: Double = 0.0,
						  @SerializedName("message_image_price") var imageMessagePrice: Double = 0.0,
						  @SerializedName("message_text_price") var textMessagePrice: Double = 0.0,
						  @SerializedName("message_video_price") var videoMessagePrice: Double = 0.0,
						  @SerializedName("price") var price: Double = 0.0) {
	/**
	 * INVALID_PRICE is negative and so differs from every default, while FREE_PRICE equals the 0.0
	 * defaults.
	 */
	companion object {
		const val INVALID_PRICE = -1.0
		const val FREE_PRICE = 0.0
	}
}
