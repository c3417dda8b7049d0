/*
 * Carries a video's chosen cover, its generated cover candidates and an optional trailer,
 * serialized by Gson and passed between Android components as a Parcelable. writeToParcel lays the
 * fields out in a fixed sequence: cover, list count, each list entry, a trailer flag, then the
 * trailer. CREATOR reads them back in exactly that sequence, so both sides must change together.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import android.os.Parcel
import android.os.Parcelable

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.google.gson.annotations.SerializedName

data class VideoPreview(
        @SerializedName("cover")
        val cover: MediaCloudVideoPreviewCover,
        @SerializedName("generated_covers")
        val generatedCovers: List<MediaCloudVideoPreviewCover>,
        @SerializedName("trailer")
        val videoTrailer: VideoPost? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(cover, flags)
        // Size first, then each cover as a parcelable
        writeInt(generatedCovers.size)
        for (generatedCover in generatedCovers) {
            writeParcelable(generatedCover, flags)
        }
        // A 0 or 1 marker records whether trailer fields follow, so the reader knows whether to
        // consume them.
        if (videoTrailer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            videoTrailer.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPreview> = object : Parcelable.Creator<VideoPreview> {
            override fun createFromParcel(source: Parcel): VideoPreview {
                val cover = source.readParcelable<MediaCloudVideoPreviewCover>(VideoPreview::class.java.classLoader)!!
                val count = source.readInt()
                // Presizes the list to the count just read; a count of 0 yields an empty list.
                val generatedCovers = ArrayList<MediaCloudVideoPreviewCover>(count)
                repeat(count) {
                    generatedCovers.add(
                            source.readParcelable<MediaCloudVideoPreviewCover>(VideoPreview::class.java.classLoader)!!)
                }
                // Calls VideoPost's creator inline to match the direct writeToParcel call on the
                // writing side.
                val videoTrailer = if (source.readInt() == 0) null else VideoPost.CREATOR.createFromParcel(source)
                return VideoPreview(cover, generatedCovers, videoTrailer)
            }

            override fun newArray(size: Int): Array<VideoPreview?> = arrayOfNulls(size)
        }
    }
}
