package com.valvodor.loyalfanscreator.messagecomposerlib.model

import com.google.gson.annotations.SerializedName

/**
 * Model của một quy tắc tự động hóa tin nhắn.
 *
 * Quy tắc bao gồm thông tin ([info]) và tập hợp hành động
 * ([ruleActions]) được ánh xạ theo khóa chuỗi.
 */
data class MessagesAutomationsRuleResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("info") val info: String,
    @SerializedName("actions") val ruleActions: Map<String, MessagesAutomationsRuleActionResponse>? = null
)
