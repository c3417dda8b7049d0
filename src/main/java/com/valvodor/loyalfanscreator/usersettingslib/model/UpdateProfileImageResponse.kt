/*
 * Holds the Gson-parsed reply to a profile image update, with the in_review flag and a message.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateProfileImageResponse(
    @SerializedName("in_review")
    val in_review:Boolean,
    @SerializedName("message")
    val message:String,
)
