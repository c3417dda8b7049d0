/*
 * Video call close event carrying one user id, read from JSON "uid" and parcelable.
 */
package com.valvodor.loyalfanscreator.model.view.videocall

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CloseVideoCallEvent(
    @SerializedName("uid")
    val userId: String,
) : Parcelable
