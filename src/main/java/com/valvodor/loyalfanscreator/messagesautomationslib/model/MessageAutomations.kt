/*
 * Gson mapping of one automation record, with JSON uid read into id and nested rule, action,
 * message and payload objects. These are the same types AutomatedMessageModel holds, but status
 * and version exist only here.
 */
package com.valvodor.loyalfanscreator.messagesautomationslib.model

import com.google.gson.annotations.SerializedName

data class MessageAutomations(
    @SerializedName("uid")
    val id: String,

    @SerializedName("delay")
    val delay: Int,

    @SerializedName("status")
    val status: Int,

    @SerializedName("active")
    val active: Boolean,

    @SerializedName("version")
    val version: Int,

    @SerializedName("rule")
    val rule: MessagesAutomationsRule,

    @SerializedName("action")
    val action: MessagesAutomationsRuleAction,

    @SerializedName("message")
    val message: MessageAutomationsMessage,

    @SerializedName("payload")
    val payload: MessageAutomationsPayload
)
