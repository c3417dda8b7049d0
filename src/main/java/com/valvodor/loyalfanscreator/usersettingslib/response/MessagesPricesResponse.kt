/*
 * Wraps one MessagesPrices object with the response's success flag and HTTP code, mapped by Gson
 * from JSON keys.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class MessagesPricesResponse(@SerializedName("success") val success: Boolean,
								  @SerializedName("httpCode") val httpCode: Int,
								  @SerializedName("message_prices") val messagesPrices: MessagesPrices)
