package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.google.gson.annotations.SerializedName

/**
 * Model của một hành động trong quy tắc tự động hóa tin nhắn.
 */
data class MessagesAutomationsRuleActionResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
