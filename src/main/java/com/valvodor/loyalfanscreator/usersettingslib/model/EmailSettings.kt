/*
 * Gson maps the JSON "value" field to the nullable email and "confirmed" to isEmailVerified.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import com.google.gson.annotations.SerializedName

data class EmailSettings(
    @SerializedName("value")
    val email: String? = null,
    @SerializedName("confirmed")
    val isEmailVerified: Boolean
)
