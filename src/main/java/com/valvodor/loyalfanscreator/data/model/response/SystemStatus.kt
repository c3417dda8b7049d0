/*
 * Maps five JSON flags, keyed by the short names in SerializedName, to booleans that tell whether
 * each named component is running.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class SystemStatus(
    @SerializedName("hermes") val isHermesRunning: Boolean,
    @SerializedName("interact") val isInteractRunning: Boolean,
    @SerializedName("hades") val isHadesRunning: Boolean,
    @SerializedName("odin") val isOdinRunning: Boolean,
    @SerializedName("ares") val isAresRunning: Boolean
)
