/*
 * Describes one page of a video store reply, filled by Gson from JSON keys; with Parcelize it can
 * pass between Android components, so each field type must itself be parcelable.
 */
package com.valvodor.loyalfanscreator.data.model.response

import android.os.Parcelable
import com.valvodor.loyalfanscreator.videostorelib.model.VideoStorePagination
import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON keys creator, list and page_meta map to user, videoStoreList and pagination.
 */
@Parcelize
data class VideoStoreResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("httpCode")
    val httpCode: Int,
    @SerializedName("creator")
    val user: User,
    @SerializedName("list")
    val videoStoreList: List<PostModel>,
    @SerializedName("page_meta")
    val pagination: VideoStorePagination
) : Parcelable
