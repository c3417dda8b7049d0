/*
 * Gson model holding the account's email settings and recovery email settings, both nested JSON
 * objects.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import com.google.gson.annotations.SerializedName

data class AccountSettings(

    @SerializedName("email")
    val emailSettings: EmailSettings,

    @SerializedName("recovery_email")
    val recoveryEmail: EmailSettings

)
