/*
 * Describes a trailer video as a Gson-mapped, Parcelable pair of file name and source type.
 */
package com.valvodor.loyalfanscreator.model.body.post

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoPost(
    @SerializedName("value")
    val fileName: String,
    @SerializedName("type")
    val type: String = TRAILER_TYPE_UPLOAD
) : Parcelable {

    /**
     * These are the two values shown for type, and the constructor defaults to the upload one.
     */
    companion object {
        const val TRAILER_TYPE_UPLOAD = "UPL"
        const val TRAILER_TYPE_MEDIA_CLOUD = "MC"
    }

}
