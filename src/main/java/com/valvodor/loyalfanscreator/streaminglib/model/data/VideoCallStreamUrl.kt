/*
 * Parcelable pair of broadcast and play URLs, with Gson names matching the field names.
 * writeToParcel writes broadcastUrl and then playUrl, and createFromParcel reads them back in that
 * order.
 */
package com.valvodor.loyalfanscreator.streaminglib.model.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoCallStreamUrl(
    @SerializedName("broadcastUrl") val broadcastUrl: String,
    @SerializedName("playUrl") val playUrl: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoCallStreamUrl> = object : Parcelable.Creator<VideoCallStreamUrl> {
            // Both reads use !! because both properties are non-null and writeToParcel writes a
            // string for each. Swapping the read order would swap the two URLs.
            override fun createFromParcel(parcel: Parcel): VideoCallStreamUrl {
                return VideoCallStreamUrl(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<VideoCallStreamUrl?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(broadcastUrl)
        dest.writeString(playUrl)
    }
}
