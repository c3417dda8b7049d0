/*
 * Gson parses the reply to deleting an individual price: a success flag, an HTTP code read from
 * the JSON body under the httpCode key, and a UserMessagePricing object.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.usersettingslib.model.UserMessagePricing
import com.google.gson.annotations.SerializedName

data class DeleteIndividualPriceResponse(
        @SerializedName("success")
        val success: Boolean,
        @SerializedName("httpCode")
        val httpCode: Int,
        @SerializedName("user_message_pricing")
        val userMessagePricing: UserMessagePricing
)
