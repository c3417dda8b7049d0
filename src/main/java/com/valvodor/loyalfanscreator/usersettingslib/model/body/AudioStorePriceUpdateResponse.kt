/*
 * Gson model mapping a single boolean to and from the JSON key success.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class AudioStorePriceUpdateResponse(
    @SerializedName("success")
    val success: Boolean
)
