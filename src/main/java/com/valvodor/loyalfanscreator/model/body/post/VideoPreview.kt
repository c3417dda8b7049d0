/*
 * Bundles a required cover, a list of generated covers and an optional trailer into one
 * Gson-mapped Parcelable.
 */
package com.valvodor.loyalfanscreator.model.body.post

import android.os.Parcelable
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoPreview(
    @SerializedName("cover")
    val cover: MediaCloudVideoPreviewCover,
    @SerializedName("generated_covers")
    val generatedCovers: List<MediaCloudVideoPreviewCover>,
    @SerializedName("trailer")
    val videoTrailer: VideoPost? = null,
) : Parcelable
