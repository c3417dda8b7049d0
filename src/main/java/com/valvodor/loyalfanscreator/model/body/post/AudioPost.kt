/*
 * Holds a reference to an audio file, which Gson writes under the value, type, mime and duration
 * keys, and passes it between Android components as a Parcelable. The CREATOR builds each instance
 * through the private parcel constructor, so that constructor must read fields in the same order
 * that writeToParcel writes them.
 */
package com.valvodor.loyalfanscreator.model.body.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AudioPost(
    @SerializedName("value") val fileName: String,
    @SerializedName("type") val type: String = "UPL",
    @SerializedName("mime") val audioMime: String? = null,
    @SerializedName("duration") val audioDuration: Int? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        // A zero flag marks a missing duration; otherwise the value follows.
        if (parcel.readInt() == 0) null else parcel.readInt())

    /**
     * Writes the three strings, then a presence flag before the duration. For example, 90 becomes
     * 1 followed by 90, and null becomes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(fileName)
            writeString(type)
            writeString(audioMime)
            if (audioDuration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(audioDuration)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AudioPost> {
        override fun createFromParcel(parcel: Parcel): AudioPost {
            return AudioPost(parcel)
        }

        override fun newArray(size: Int): Array<AudioPost?> {
            return arrayOfNulls(size)
        }
    }
}
