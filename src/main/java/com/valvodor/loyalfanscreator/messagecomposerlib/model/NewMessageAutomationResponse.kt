/*
 * Holds a message automation read from JSON, with Gson filling each property from its
 * SerializedName key.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are declared non-null with no defaults, so callers read them without null checks.
 */
data class NewMessageAutomationResponse(
	@SerializedName("uid") val id: String,
	@SerializedName("delay") val delay: Int,
	@SerializedName("status") val status: Int,
	@SerializedName("active") val active: Boolean,
	@SerializedName("version") val version: Int,
	@SerializedName("rule") val rule: MessagesAutomationsRuleResponse,
	@SerializedName("action") val action: MessagesAutomationsRuleActionResponse,
	@SerializedName("message") val message: MessageAutomationsMessageResponse,
	@SerializedName("payload") val payload: MessageAutomationsPayloadResponse
)
