/*
 * Gson-mapped payload identified by uid, with kicked and canceled flags that are nullable and
 * default to null.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class CamJamInviteEvent(
    @SerializedName("uid")
    val uid: String,

    @SerializedName("kicked")
    val kicked: Boolean? = null,
    @SerializedName("canceled")
    val canceled: Boolean? = null
)
