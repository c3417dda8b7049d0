/*
 * Gson model of a named price rule with an integer priority; the JSON key uid fills id.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import com.google.gson.annotations.SerializedName

data class MessagePriceRulePriority(
    @SerializedName("name")
    val name: String,
    @SerializedName("priority")
    val priority: Int,
    @SerializedName("uid")
    val id: String,
)
