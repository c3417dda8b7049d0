/*
 * Carries two Gson-parsed flags read from the JSON keys sales and tippers.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class MassMessagesOptions(
    @SerializedName("sales")
    val sales: Boolean,
    @SerializedName("tippers")
    val tippers: Boolean,
)
