/*
 * Gson request body for changing the password: the old password, the new one and its confirmation,
 * as three separate fields.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import com.google.gson.annotations.SerializedName

data class UpdateUserPasswordBody(
    @SerializedName("old_password")
    val oldPassword: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("password_confirmation")
    val passwordConfirmation: String
)
