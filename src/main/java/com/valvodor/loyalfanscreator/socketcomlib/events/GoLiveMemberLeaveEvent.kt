/*
 * Holds a member's leave data, read by Gson and passed between Android components as a Parcelable.
 * The three nullable strings are written and read back in the same order: mode, user id, socket
 * id.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoLiveMemberLeaveEvent(
    @SerializedName(value = "mode")
    val mode: String?,
    @SerializedName(value = "uid")
    val userId: String?,
    @SerializedName(value = "socketId")
    val socketId: String? = null,
) : Parcelable {
    /**
     * All three fields accept null, so no read is asserted. Reads must match writeToParcel's
     * order, or values land in the wrong fields without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        parcel.writeString(userId)
        parcel.writeString(socketId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoLiveMemberLeaveEvent> {
        override fun createFromParcel(parcel: Parcel): GoLiveMemberLeaveEvent {
            return GoLiveMemberLeaveEvent(parcel)
        }

        override fun newArray(size: Int): Array<GoLiveMemberLeaveEvent?> {
            return arrayOfNulls(size)
        }
    }
}
