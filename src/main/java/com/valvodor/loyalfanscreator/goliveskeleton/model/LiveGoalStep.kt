package com.valvodor.loyalfanscreator.goliveskeleton.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Model for each step of a live goal.
 * Deserialisation-ready.
 * @param stepTopic - description of the goal step
 * @param stepPrice - value required to fulfill it
 */
@Parcelize
data class LiveGoalStep(
    @SerializedName("topic")
    val stepTopic: String,
    @SerializedName("value")
    val stepPrice: Double
) : Parcelable
