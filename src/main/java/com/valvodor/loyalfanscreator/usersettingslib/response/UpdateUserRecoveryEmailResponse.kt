/*
 * Gson target for the recovery email update reply: a success flag plus an UpdateUserRecoveryEmail
 * payload under the "response" key.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import com.valvodor.loyalfanscreator.usersettingslib.model.UpdateUserRecoveryEmail
import com.google.gson.annotations.SerializedName

data class UpdateUserRecoveryEmailResponse (
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("response")
    val response: UpdateUserRecoveryEmail
)
