/*
 * Gson model of the reply to marking notifications read: a success flag, httpCode from the
 * camel-case key httpCode, and a message.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class MarkNotificationsAsReadResponse(

    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("message")
    val message: String,
)
