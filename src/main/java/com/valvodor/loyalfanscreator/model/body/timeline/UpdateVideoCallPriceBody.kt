/*
 * Gson body wrapping one Double price, sent under the key video_call_price.
 */
package com.valvodor.loyalfanscreator.model.body.timeline

import com.google.gson.annotations.SerializedName

data class UpdateVideoCallPriceBody(@SerializedName("video_call_price") val videoCallPrice: Double)
