/*
 * Carries overrides for a video preview: a custom cover, an optional custom trailer and an
 * optional flag that removes the custom trailer. These travel as Gson JSON fields and as a
 * Parcelable. Each nullable field is written behind a 0 or 1 presence marker, so createFromParcel
 * can tell null apart from a real value.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import android.os.Parcel
import android.os.Parcelable

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.google.gson.annotations.SerializedName

data class VideoPreviewOverWrites(
        @SerializedName("custom_cover") val cover: MediaCloudVideoPreviewCover,
        @SerializedName("custom_trailer") val videoTrailer: VideoPost? = null,
        @SerializedName("remove_custom_trailer") val removeCustomTrailer: Boolean? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(cover, flags)
        if (videoTrailer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            videoTrailer.writeToParcel(dest, flags)
        }
        // The nullable Boolean takes two ints, presence then value: false is written as 1 then 0,
        // while null is a single 0.
        if (removeCustomTrailer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (removeCustomTrailer) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPreviewOverWrites> = object : Parcelable.Creator<VideoPreviewOverWrites> {
            override fun createFromParcel(source: Parcel): VideoPreviewOverWrites = with(source) {
                VideoPreviewOverWrites(
                        readParcelable<MediaCloudVideoPreviewCover>(VideoPreviewOverWrites::class.java.classLoader)!!,
                        if (readInt() == 0) null else VideoPost.CREATOR.createFromParcel(source),
                        if (readInt() != 0) readInt() != 0 else null
                )
            }

            override fun newArray(size: Int): Array<VideoPreviewOverWrites?> = arrayOfNulls(size)
        }
    }
}
