package com.valvodor.loyalfanscreator.goliveskeleton.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * @param tipName - a descriptive string of what the tip is.
 * @param tipValue - value attached to it.
 */
@Parcelize
data class GoalTip(
    @SerializedName("name")
    val tipName: String,
    @SerializedName("tip_value")
    val tipValue: Double
) : Parcelable
