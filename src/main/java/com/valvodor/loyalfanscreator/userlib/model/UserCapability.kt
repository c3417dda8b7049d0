/*
 * Flags for the features a user has, read by Gson; only releaseForms is nullable when its key is
 * absent.
 */
package com.valvodor.loyalfanscreator.userlib.model

import com.google.gson.annotations.SerializedName

data class UserCapability(
    @SerializedName("camjam")
    val camJam: Boolean,
    @SerializedName("releaseForms")
    val releaseForms: Boolean?,
    @SerializedName("highlights")
    val highlights: Boolean,
    @SerializedName("ngs")
    val isStreamOnNgs: Boolean
)
