/*
 * Holds one pricing rule as Gson maps it from JSON keys, with a separate per-message price for
 * text, image, video, GIF and audio content.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

/**
 * Id, group id, priority and the default flag are declared nullable, so callers must handle rules
 * without them; the other fields are declared non-null.
 */
data class MessagePriceRule(
	@SerializedName("uid") val id: String?,
	@SerializedName("group_uid") val groupId: String?,
	@SerializedName("type") val ruleType: String,
	@SerializedName("name") val ruleName: String,
	@SerializedName("message_text_price") val messageTextPrice: Double,
	@SerializedName("message_image_price") val messageImagePrice: Double,
	@SerializedName("message_video_price") val messageVideoPrice: Double,
	@SerializedName("message_gif_price") val messageGifPrice: Double,
	@SerializedName("message_audio_price") val messageAudioPrice: Double,
	@SerializedName("priority") val priority: Int?,
	@SerializedName("default") val defaultRule: Boolean?
){
}
