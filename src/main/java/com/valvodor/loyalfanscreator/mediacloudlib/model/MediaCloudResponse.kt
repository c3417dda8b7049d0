package com.valvodor.loyalfanscreator.mediacloudlib.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Response model from Media Cloud
 */
@Parcelize
data class MediaCloudResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("httpCode") val httpCode: Int,
    @SerializedName("page_token") val nextPageToken: String?,
    @SerializedName("folder_uid") val folderId: String?,
    @SerializedName("breadcrumbs") val breadcrumbs: List<Breadcrumbs>,
    @SerializedName("items") val mediaCloudFiles: List<MediaCloudFile>
) : Parcelable
