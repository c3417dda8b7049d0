/*
 * Gson maps this socket notification from snake_case JSON keys. Only partner_uid and type are
 * required; the message, pricing and scheduled event fields default to null.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.valvodor.loyalfanscreator.conversationmedialib.response.MessagePricing
import com.google.gson.annotations.SerializedName

data class NotificationEvent(
    @SerializedName("partner_uid")
    val partnerId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("message_uid")
    val messageId: String? = null,
    @SerializedName("message_pricing")
    val messagePricing: MessagePricing? = null,
    @SerializedName("event_uid")
    val scheduledEventId: String? = null
) {
    /**
     * Known values for type.
     */
    companion object {
        const val TYPE_MESSAGE_PRICE = "messages-price"
        const val TYPE_UNLOCK_MESSAGE = "lcm-unlock"
    }
}
