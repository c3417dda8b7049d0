package com.valvodor.loyalfanscreator.usersettingslib.model

import com.google.gson.annotations.SerializedName

/**
 * Update Recovery Email Object
 */
data class UpdateUserRecoveryEmail(
    @SerializedName("recovery_email")
    val email: EmailSettings
)
