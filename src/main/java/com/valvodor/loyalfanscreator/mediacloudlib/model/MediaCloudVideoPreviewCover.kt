/*
 * Holds one video preview cover: its path, a mutable selected flag and a string id. Gson maps it
 * from JSON and it is parcelable.
 */
package com.valvodor.loyalfanscreator.mediacloudlib.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaCloudVideoPreviewCover(
    @SerializedName("path") val path: String,
    @SerializedName("selected") var selected: Boolean = false,
    @SerializedName("id") val id: String = VIDEO_COVER_SELECTED
) : Parcelable {
    companion object {
        // Video cover
        const val VIDEO_COVER_SELECTED = "9"
        /**
         * These are other values for the id field. A cover built without an id gets
         * VIDEO_COVER_SELECTED.
         */
        const val VIDEO_COVER_CUSTOM = "custom"
        const val VIDEO_COVER_CUSTOM_MEDIA_CLOUD = "custom-MC"
    }
}
