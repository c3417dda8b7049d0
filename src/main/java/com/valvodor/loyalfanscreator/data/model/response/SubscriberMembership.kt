/*
 * Describes the membership tier parsed from a subscriber's "_membership" object.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike SubscriberBlock, this class is not Serializable and all its fields are read-only.
 */
data class SubscriberMembership(
    @SerializedName("label")
    val label:String,
    @SerializedName("id")
    val id:Int,
    @SerializedName("bonus")
    val bonus:Int,
    @SerializedName("code")
    val code:String
)
