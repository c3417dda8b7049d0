/*
 * Wraps a list of message price rule priorities under the JSON key priority, the same key
 * SetGlobalDiscountsPriorityBody uses.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.valvodor.loyalfanscreator.usersettingslib.model.MessagePriceRulePriority
import com.google.gson.annotations.SerializedName

data class SetMessagePriceRulePriorityBody(
    @SerializedName("priority") val messageRulePriority: List<MessagePriceRulePriority>
)
