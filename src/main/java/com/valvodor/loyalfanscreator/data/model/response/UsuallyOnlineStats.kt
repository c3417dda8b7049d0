/*
 * Pairs one hour with an activity label, as Gson reads an online-stats entry.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

data class UsuallyOnlineStats(
    @SerializedName("hour")
    val hour: Int,
    @SerializedName("activity")
    val activity: String
)
