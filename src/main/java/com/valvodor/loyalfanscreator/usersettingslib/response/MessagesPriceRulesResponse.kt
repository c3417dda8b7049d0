/*
 * Wraps a list of message price rules with the response's success flag, HTTP code and an
 * add-permission flag.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class MessagesPriceRulesResponse(
	@SerializedName("success") val success: Boolean,
	@SerializedName("httpCode") val httpCode: Int,
	@SerializedName("rules") val messagePriceRules: MutableList<MessagePriceRule>,
	@SerializedName("can_add") val canAdd: Boolean
)
