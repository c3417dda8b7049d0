/*
 * Wraps a list of automations with the success flag and HTTP code, which Gson deserializes from
 * the keys below.
 */
package com.valvodor.loyalfanscreator.messagesautomationslib.model

import com.google.gson.annotations.SerializedName

data class MessagesAutomationsResponse(

    @SerializedName("success")
    val success: Boolean,

    @SerializedName("httpCode")
    val httpCode: Int,

    @SerializedName("list")
    val automations: List<MessageAutomations>

)
