/*
 * Wraps a list of discount priority entries, kept in list order, under the JSON key priority.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class SetGlobalDiscountsPriorityBody(
    @SerializedName("priority") val priority: List<DiscountPriorityModelBody>
)
