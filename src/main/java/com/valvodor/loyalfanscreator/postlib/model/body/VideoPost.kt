/*
 * Holds a video reference, made of a file name and a type code that defaults to the upload code.
 * Gson maps these to the JSON fields value and type, and Android can pass the object through a
 * Parcel. writeToParcel and CREATOR must keep the same field order.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoPost(
        @SerializedName("value") val fileName: String,
        @SerializedName("type") val type: String = TRAILER_TYPE_UPLOAD) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(fileName)
        writeString(type)
    }

    companion object {
        const val TRAILER_TYPE_MEDIA_CLOUD = "MC"
        const val TRAILER_TYPE_UPLOAD = "UPL"

        @JvmField
        val CREATOR: Parcelable.Creator<VideoPost> = object : Parcelable.Creator<VideoPost> {
            // Reads the two strings in the order they were written; a null string fails the !!
            // check and throws.
            override fun createFromParcel(source: Parcel): VideoPost = VideoPost(
                    source.readString()!!,
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<VideoPost?> = arrayOfNulls(size)
        }
    }
}
