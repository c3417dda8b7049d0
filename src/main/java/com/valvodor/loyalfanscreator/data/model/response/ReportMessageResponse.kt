/*
 * Gson model of a message report reply whose "response" object is decoded as
 * ReportedMessageResponse into the message property.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class ReportMessageResponse(
    @SerializedName("success")
    val success : Boolean,
    @SerializedName("httpCode")
    val httpCode : Int,
    @SerializedName("response")
    val message : ReportedMessageResponse
)
