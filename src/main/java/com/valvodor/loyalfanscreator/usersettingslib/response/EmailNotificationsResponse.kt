/*
 * Gson target for a reply holding a success flag and, under "response", the email notification
 * switches.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.google.gson.annotations.SerializedName

data class EmailNotificationsResponse (

    @SerializedName("success")
    val success: Boolean,
    @SerializedName("response")
    val response: EmailNotificationsSettings
)
