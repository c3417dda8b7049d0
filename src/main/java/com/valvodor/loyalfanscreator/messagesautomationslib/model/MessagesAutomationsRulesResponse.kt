/*
 * Gson target for the rules reply, which holds rules keyed by string under the JSON field
 * recipients.
 */
package com.valvodor.loyalfanscreator.messagesautomationslib.model

import com.google.gson.annotations.SerializedName

data class MessagesAutomationsRulesResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("recipients")
    val rulesRecipients: Map<String, MessagesAutomationsRule>
)
