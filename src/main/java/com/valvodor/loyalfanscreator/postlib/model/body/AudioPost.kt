/*
 * Carries an audio file's name, type, MIME and optional duration: Gson maps them to value, type,
 * mime and duration, and Parcel support lets Android rebuild the object. writeToParcel and
 * createFromParcel must keep one order: three strings, then an int flag, then the duration only
 * when the flag is 1.
 */
package com.valvodor.loyalfanscreator.postlib.model.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AudioPost(
    @SerializedName("value")
    val fileName: String,
    @SerializedName("type")
    val type: String = "UPL",
    @SerializedName("mime")
    val audioMime: String? = null,
    @SerializedName("duration")
    val audioDuration: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(type)
        parcel.writeString(audioMime)
        // A leading flag marks whether a duration follows
        val duration = audioDuration
        // A null duration writes only the flag 0, so the reader skips the second int.
        if (duration == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AudioPost> {
        override fun createFromParcel(parcel: Parcel): AudioPost {
            return AudioPost(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AudioPost?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioPost> = Creator()
    }

}
