/*
 * Holds one page of timeline data, mapped from JSON keys through SerializedName: the server's
 * success flag and HTTP code, a token for the next page, and optional lists of posts, photos,
 * videos, notices and labels.
 */
package com.valvodor.loyalfanscreator.postlib.response

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.postlib.model.labels.PostCellLabelModel
import com.valvodor.loyalfanscreator.postlib.model.timeline.PhotoPostModel
import com.valvodor.loyalfanscreator.postlib.model.timeline.TimelineAnnouncement
import com.valvodor.loyalfanscreator.postlib.model.timeline.VideoPostModel
import com.google.gson.annotations.SerializedName

/**
 * Only success and httpCode are non-null, so callers must handle a null nextPageToken or timeline;
 * the last six fields default to null.
 */
data class TimelineResponse(
    @SerializedName("success")  val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("page_token") val nextPageToken: String?,
    @SerializedName("timeline") val timeline: List<PostModel>?,
    @SerializedName("photos") val timelinePhotos: List<PhotoPostModel>? = null,
    @SerializedName("videos") val timelineVideos: List<VideoPostModel>? = null,
    @SerializedName("maintenanceNotifications") val maintenanceNotifications: List<MaintenanceNotification>? = null,
    @SerializedName("announcement") val announcement: TimelineAnnouncement? = null,
    @SerializedName("requestedLabel") val requestedLabel: PostCellLabelModel? = null,
    @SerializedName("timeline_labels") val timelineLabels: List<PostCellLabelModel>? = null,
)
