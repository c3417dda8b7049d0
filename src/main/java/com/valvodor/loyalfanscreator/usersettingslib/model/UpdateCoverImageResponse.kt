/*
 * Holds the Gson-parsed reply to a cover image update, with a success flag and a message.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateCoverImageResponse(
    @SerializedName("success")
    val success:Boolean,
    @SerializedName("message")
    val message:String,
)
