/*
 * Pairs a translation key with optional parameters, as parsed from JSON by Gson.
 */
package com.valvodor.loyalfanscreator.data.model

import com.google.gson.annotations.SerializedName

data class LFI18nObject(
    @SerializedName("key")
    val key: String,
    @SerializedName("params")
    val params: LFNotificationI18nParamsObject? = null
)
