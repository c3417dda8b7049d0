/*
 * Stores an image record that Gson parses and that Android passes between components as a
 * Parcelable. writeToParcel writes the four strings in field order, and CREATOR reads them back in
 * that same order, so the two must change together.
 */
package com.valvodor.loyalfanscreator.medialib.model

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
     * Returns zero because the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageId)
        dest.writeString(file)
        dest.writeString(file600)
        dest.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<ScheduledEventImage> {
        /**
         * Each read is force-unwrapped, so a parcel holding a null string throws instead of
         * producing a null field.
         */
        override fun createFromParcel(parcel: Parcel): ScheduledEventImage {
            return ScheduledEventImage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ScheduledEventImage?> {
            return arrayOfNulls(size)
        }
    }
}
