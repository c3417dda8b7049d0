/*
 * Holds a tip amount, an optional member, message and model slug, and an anonymity flag, all
 * mapped from JSON keys by Gson annotations.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

data class LiveTipEvent(
    @SerializedName("tip_value") val tipValue: Float,
    @SerializedName("member") val member: User?,
    @SerializedName("anonymous") val isAnonymous: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("for_model") val forModelSlug: String? = null
)
