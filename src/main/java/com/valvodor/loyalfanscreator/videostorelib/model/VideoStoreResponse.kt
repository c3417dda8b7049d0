/*
 * Gson target for a video store reply, mapping the creator, list and page_meta keys onto the user,
 * post list and pagination.
 */
package com.valvodor.loyalfanscreator.videostorelib.model

import android.os.Parcelable

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import com.valvodor.loyalfanscreator.userlib.model.User
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize only builds this if User and PostModel are Parcelable or otherwise supported types as
 * well.
 */
@Parcelize
data class VideoStoreResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("creator") val user: User,
    @SerializedName("list") val videoStoreList: List<PostModel>,
    @SerializedName("page_meta") val pagination: VideoStorePagination
) : Parcelable
