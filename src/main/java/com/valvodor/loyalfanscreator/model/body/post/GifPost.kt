/*
 * Holds a reference to a GIF file that Gson writes as value and type, and passes it between
 * Android components as a Parcelable rebuilt by CREATOR.
 */
package com.valvodor.loyalfanscreator.model.body.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GifPost(
    @SerializedName("value") val fileName: String,
    @SerializedName("type") val type: String = "UPL"
) : Parcelable {
    /**
     * Reads fileName and then type, the order writeToParcel writes them. A null string in either
     * slot throws.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(fileName)
            writeString(type)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GifPost> {
        override fun createFromParcel(parcel: Parcel): GifPost {
            return GifPost(parcel)
        }

        override fun newArray(size: Int): Array<GifPost?> {
            return arrayOfNulls(size)
        }
    }
}
