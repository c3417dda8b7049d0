/*
 * Holds four block flags for a user, read through Gson from the cams, general, message and social
 * keys, and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, since each flag travels as a bare int with no key.
 */
package com.valvodor.loyalfanscreator.userlib.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BlockStatus(
    @SerializedName("cams")
    var blockOnLive: Boolean,
    @SerializedName("general")
    var blockOnGeneral: Boolean,
    @SerializedName("message")
    var blockOnMessages: Boolean,
    @SerializedName("social")
    var blockOnSocial: Boolean
) : Parcelable {
    /**
     * Any non-zero int reads as true, matching the 1/0 that writeToParcel writes; reading in a
     * different order would swap flags.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    /**
     * True if at least one flag is set; for example, only blockOnSocial set gives true.
     */
    fun anyBlocked(): Boolean =
        blockOnLive || blockOnGeneral || blockOnMessages || blockOnSocial

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (blockOnLive) 1 else 0)
        parcel.writeInt(if (blockOnGeneral) 1 else 0)
        parcel.writeInt(if (blockOnMessages) 1 else 0)
        parcel.writeInt(if (blockOnSocial) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlockStatus> {
        override fun createFromParcel(parcel: Parcel): BlockStatus {
            return BlockStatus(parcel)
        }

        override fun newArray(size: Int): Array<BlockStatus?> {
            return arrayOfNulls(size)
        }
    }
}
