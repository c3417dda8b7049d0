package com.valvodor.loyalfanscreator.goliveskeleton.model

import com.google.gson.annotations.SerializedName

/**
 * Object used for deserialisation purposes.
 */
data class GoalAction(
    @SerializedName("action")
    val goalAction: String
)
