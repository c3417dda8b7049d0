/*
 * Gson body for push-token registration; the settings screen sends the same token as both
 * push_token and raw_push_token.
 */
package com.valvodor.loyalfanscreator.notificationsettingslib.model

import com.google.gson.annotations.SerializedName

data class RegisterTokenBody(
    @SerializedName("push_token")
    val token: String,
    @SerializedName("raw_push_token")
    val rawToken: String

)
