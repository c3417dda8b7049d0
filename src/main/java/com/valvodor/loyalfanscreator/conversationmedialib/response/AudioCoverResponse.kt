/*
 * Holds the small and medium URLs of an audio cover, which Gson reads from the sm and md keys, and
 * copies them through an Android Parcel.
 */
package com.valvodor.loyalfanscreator.conversationmedialib.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AudioCoverResponse(
    @SerializedName("sm") val smallUrl: String,
    @SerializedName("md") val mediumUrl: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes small before medium, createFromParcel reads them in that order, and its !! throws if
     * either string comes back null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(smallUrl)
        dest.writeString(mediumUrl)
    }

    companion object CREATOR : Parcelable.Creator<AudioCoverResponse> {
        override fun createFromParcel(parcel: Parcel): AudioCoverResponse {
            return AudioCoverResponse(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AudioCoverResponse?> {
            return arrayOfNulls(size)
        }
    }
}
