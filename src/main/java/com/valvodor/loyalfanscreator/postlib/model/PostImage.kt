/*
 * Holds the gif, medium and original URL variants of a post image, which default to empty strings
 * but may be null. It writes them to a Parcel as three strings, and PostGif embeds this layout
 * directly.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostImage(
    @SerializedName("gif") val gif: String? = "",
    @SerializedName("medium") val medium: String? = "",
    @SerializedName("original") val original: String? = "",
) : Parcelable {
    /**
     * Reads gif, medium and original in the order writeToParcel writes them, and a null string
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gif)
        parcel.writeString(medium)
        parcel.writeString(original)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostImage> {
        override fun createFromParcel(parcel: Parcel): PostImage {
            return PostImage(parcel)
        }

        override fun newArray(size: Int): Array<PostImage?> {
            return arrayOfNulls(size)
        }
    }
}
