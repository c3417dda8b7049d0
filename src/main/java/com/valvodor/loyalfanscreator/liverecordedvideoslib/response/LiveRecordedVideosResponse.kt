/*
 * Holds one page of recorded live videos as Gson reads it, with the list under live_videos and
 * paging data under page_meta; Parcelize lets the page pass between Android components.
 */
package com.valvodor.loyalfanscreator.liverecordedvideoslib.response

import android.os.Parcelable
import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.LiveRecordedVideo
import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.Pagination
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveRecordedVideosResponse(
  @SerializedName("live_videos") val videos: List<LiveRecordedVideo>,
  @SerializedName("page_meta") val pagination: Pagination
) : Parcelable
