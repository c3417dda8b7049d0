/*
 * Reply to a video call by the user in JSON "uid"; declined tells whether it was refused.
 */
package com.valvodor.loyalfanscreator.model.view.videocall

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoCallAnswer(
    @SerializedName("uid")
    val userId: String,
    @SerializedName("declined")
    val declined: Boolean,
) : Parcelable
