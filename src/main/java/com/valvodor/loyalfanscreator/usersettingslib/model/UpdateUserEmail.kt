package com.valvodor.loyalfanscreator.usersettingslib.model

import com.google.gson.annotations.SerializedName

/**
 * Update User Email Object
 */
data class UpdateUserEmail(
    @SerializedName("email")
    val email: EmailSettings
)
