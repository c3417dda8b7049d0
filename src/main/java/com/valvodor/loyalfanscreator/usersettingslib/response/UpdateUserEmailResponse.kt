/*
 * Gson target for the email update reply: a success flag plus an UpdateUserEmail payload read from
 * the "response" key.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.usersettingslib.model.UpdateUserEmail
import com.google.gson.annotations.SerializedName

data class UpdateUserEmailResponse (
    @SerializedName("success")
    val success:Boolean,
    @SerializedName("response")
    val response: UpdateUserEmail
)
