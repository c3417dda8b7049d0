/*
 * Carries one image of a scheduled event, mapped from JSON by Gson key names and made Parcelable
 * so it can move between Android components. The parcel constructor reads the four strings in
 * exactly the order writeToParcel writes them, so the two must change together.
 */
package com.valvodor.loyalfanscreator.data.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ScheduledEventImage(
    @SerializedName("id") val imageId: String,
    @SerializedName("file") val file: String,
    @SerializedName("file_600") val file600: String,
    @SerializedName("type") val type: String
) : Parcelable {
    /**
     * Each read uses !!, so a parcel holding a null string throws NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageId)
        parcel.writeString(file)
        parcel.writeString(file600)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduledEventImage> {
        override fun createFromParcel(parcel: Parcel): ScheduledEventImage {
            return ScheduledEventImage(parcel)
        }

        override fun newArray(size: Int): Array<ScheduledEventImage?> {
            return arrayOfNulls(size)
        }
    }
}
