/*
 * Carries a downloadable audio item's duration, format and size, filled from JSON by Gson through
 * the serialized names and Parcelable so it can pass between Android components. writeToParcel and
 * the private constructor share one fixed field order.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DownloadableAudioMeta(
    @SerializedName("duration") val duration: Int,
    @SerializedName("format") val format: String,
    @SerializedName("size") val size: String
) : Parcelable {
    /**
     * Reads duration, format and size in write order, and a null string read back throws through
     * the non-null assertion.
     */
    private constructor(parcel: Parcel) : this(
        duration = parcel.readInt(),
        format = parcel.readString()!!,
        size = parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(duration)
        dest.writeString(format)
        dest.writeString(size)
    }

    companion object CREATOR : Parcelable.Creator<DownloadableAudioMeta> {
        override fun createFromParcel(parcel: Parcel): DownloadableAudioMeta {
            return DownloadableAudioMeta(parcel)
        }

        override fun newArray(size: Int): Array<DownloadableAudioMeta?> {
            return arrayOfNulls(size)
        }
    }
}
