/*
 * Request body that sets a rule's state, sending id as uid and active as an Int.
 */
package com.valvodor.loyalfanscreator.messagesautomationslib.model

import com.google.gson.annotations.SerializedName

data class SetMessageAutomationStateBody(
    @SerializedName("uid")
    val id: String,
    @SerializedName("active")
    val isActive: Int
)
