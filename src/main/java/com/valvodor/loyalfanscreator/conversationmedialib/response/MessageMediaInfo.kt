/*
 * Carries a media item's width, height, MIME type and duration from Gson-parsed JSON through
 * Android parcels. writeToParcel and Creator.createFromParcel must visit the fields in that order.
 * The two Ints and the Double each get an int presence flag, while the String relies on
 * writeString's own null handling.
 */
package com.valvodor.loyalfanscreator.conversationmedialib.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MessageMediaInfo(/**
     * width of the media
     */
    @SerializedName("width")
    val width: Int? = null,
    /**
     * height of the media
     */
    @SerializedName("height")
    val height: Int? = null,
    /**
     * mime type of the media
     */
    @SerializedName("mime_type")
    val mediaMimeType: String? = null,
    /**
     * duration of video/audio
     */
    @SerializedName("duration")
    val duration: Double? = null,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MessageMediaInfo> = Creator()
    }

    class Creator : Parcelable.Creator<MessageMediaInfo> {
        override fun createFromParcel(parcel: Parcel): MessageMediaInfo {
            // Nullable numbers are preceded by a presence flag (0 = null)
            return MessageMediaInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<MessageMediaInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A width of 640 writes ints 1, 640, and a null width writes a single 0.
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        parcel.writeString(mediaMimeType)
        // Duration is the last field, so a null value ends the written data after its 0 flag.
        if (duration == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeDouble(duration)
    }

    override fun describeContents(): Int {
        return 0
    }
}
