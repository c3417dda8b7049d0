/*
 * Gson request body for changing the account email, sending the new address together with the
 * password.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class UpdateUserEmailBody(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
