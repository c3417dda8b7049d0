/*
 * Stores four separate block flags, one each for social, message, general and cams. All four are
 * var, so each can be toggled in place.
 */
package com.valvodor.loyalfanscreator.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so an instance can be passed through Java object serialization.
 */
data class SubscriberBlock (
    @SerializedName("social")
    var  social:Boolean,
    @SerializedName("message")
    var  message:Boolean,
    @SerializedName("general")
    var  general:Boolean,
    @SerializedName("cams")
    var cams:Boolean
): Serializable
