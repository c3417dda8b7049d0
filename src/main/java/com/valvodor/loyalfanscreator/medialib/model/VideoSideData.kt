/*
 * Holds video width, height, optional rotation, orientation and an optional file name, mapped from
 * JSON through Gson names and passed between Android components as a Parcelable. CREATOR must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.valvodor.loyalfanscreator.medialib.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoSideData(@SerializedName("width") val videoWidth: Int, @SerializedName("height") val videoHeight: Int, @SerializedName("rotate") val videoRotation: Int?, @SerializedName("orientation") val videoOrientation: String = VIDEO_ORIENTATION_PORTRAIT, @SerializedName("video_filename") val gifFileName: String? = null) : Parcelable {
    companion object {
        const val VIDEO_ORIENTATION_PORTRAIT = "portrait"
        const val VIDEO_ORIENTATION_LANDSCAPE = "landscape"
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoSideData> {
            override fun createFromParcel(source: Parcel): VideoSideData {
                // A zero flag means no rotation; otherwise the next int is the value, so 1 then 90
                // gives rotation 90. Orientation can be forced non-null because it is a non-null
                // field when written.
                return VideoSideData(source.readInt(), source.readInt(), if (source.readInt() == 0) null else source.readInt(), source.readString()!!, source.readString())
            }

            override fun newArray(size: Int): Array<VideoSideData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(videoWidth)
        writeInt(videoHeight)
        if (videoRotation == null) {
            // Only the zero flag is written, with no value after it.
            writeInt(0)
        } else {
            // presence flag followed by the value
            writeInt(1)
            writeInt(videoRotation)
        }
        writeString(videoOrientation)
        writeString(gifFileName)
    }
}
