/*
 * Carries the tip totals for one object, named by type and id, with net and gross totals read as
 * doubles.
 */
package com.valvodor.loyalfanscreator.postlib.model.event

import com.google.gson.annotations.SerializedName

data class TipOnObjectEvent(
    @SerializedName("object_type")
    val objectType: String,
    @SerializedName("object_uid")
    val objectId: String,
    @SerializedName("total_tips")
    val totalTips: Double,
    @SerializedName("total_tips_gross")
    val totalGross: Double
)
