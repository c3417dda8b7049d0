/*
 * Gson maps this automation request to JSON, writing id under the key uid and isActive under
 * active, and nesting the message as NewBundleMessageBody.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.google.gson.annotations.SerializedName

data class CreateMessageAutomationBody(
    @SerializedName("uid")
    val id: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("active")
    val isActive: Boolean,
    @SerializedName("delay")
    val delay: Int,
    @SerializedName("rule")
    val rule: String,
    @SerializedName("message")
    val message : NewBundleMessageBody,
)
