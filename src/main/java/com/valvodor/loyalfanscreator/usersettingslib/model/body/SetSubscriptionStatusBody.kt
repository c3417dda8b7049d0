/*
 * Sends a single boolean status under the JSON key value.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class SetSubscriptionStatusBody(
    @SerializedName("value") val value: Boolean
)
