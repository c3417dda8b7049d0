/*
 * Gson maps a tip-on-object socket event: the object's type and uid, plus its "total_tips" and
 * "total_tips_gross" sums as doubles.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import com.google.gson.annotations.SerializedName

data class TipOnObjectEvent(
  @SerializedName("object_type") val objectType: String,
  @SerializedName("object_uid") val objectId: String,
  @SerializedName("total_tips") val totalTips: Double,
  @SerializedName("total_tips_gross") val totalGross: Double,
)
