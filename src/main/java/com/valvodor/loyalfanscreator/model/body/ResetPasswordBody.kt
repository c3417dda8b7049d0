/*
 * Gson body carrying only the email for a password reset.
 */
package com.valvodor.loyalfanscreator.model.body

import com.google.gson.annotations.SerializedName

data class ResetPasswordBody (
    @SerializedName("email") val email: String
)
