/*
 * Wraps a mode and the member list Gson reads from the "users" key, and parcels it by nesting each
 * GoLiveMemberJoinEvent. writeToParcel writes mode, a count, then each member, and the parcel
 * constructor reads them back in that order.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoLiveMembersListEvent(
    @SerializedName(value = "mode")
    val mode: String?,
    @SerializedName(value = "users")
    val users: List<GoLiveMemberJoinEvent>
) : Parcelable {
    // Users are read as a count followed by each parcelled member
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        MutableList(parcel.readInt()) { GoLiveMemberJoinEvent.createFromParcel(parcel) }
    ) {
    }

    /**
     * Members are written through their own writeToParcel, so no class name is stored and the
     * reader must use GoLiveMemberJoinEvent.createFromParcel. An empty list writes only a count of
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        parcel.writeInt(users.size)
        for (user in users) {
            user.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoLiveMembersListEvent> {
        override fun createFromParcel(parcel: Parcel): GoLiveMembersListEvent {
            return GoLiveMembersListEvent(parcel)
        }

        override fun newArray(size: Int): Array<GoLiveMembersListEvent?> {
            return arrayOfNulls(size)
        }
    }
}
