/*
 * Describes one recorded live video as Gson reads it from snake_case JSON keys. Parcelize makes it
 * Parcelable so it can be put in a Bundle or Intent.
 */
package com.valvodor.loyalfanscreator.liverecordedvideoslib.model

import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveRecordedVideo(@SerializedName("video_url")
                             val videoUrl: String,
                             @SerializedName("uid")
                             val uid: String,
                             @SerializedName("duration")
                             val duration: Int,
                             @SerializedName("is_posted")
                             val isPosted: Boolean,
                             @SerializedName("date")
                             val date: LocalDateTimeModel,
                             @SerializedName("download")
                             val downloadToken: String,
                             @SerializedName("poster")
                             val poster: String) : Parcelable
