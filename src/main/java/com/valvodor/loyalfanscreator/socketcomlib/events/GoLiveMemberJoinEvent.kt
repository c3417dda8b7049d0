/*
 * Holds one member's join data, filled by Gson from the serialized keys and passed between Android
 * components as a Parcelable. The parcel constructor reads six strings in exactly the order
 * writeToParcel writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoLiveMemberJoinEvent(
    @SerializedName(value = "mode")
    val mode: String?,
    @SerializedName(value = "uid")
    val userId: String?,
    @SerializedName(value = "slug")
    val userSlug: String,
    @SerializedName(value = "profilePicture")
    val userImageUrl: String?,
    @SerializedName(value = "name")
    val userName: String,
    @SerializedName(value = "socketId")
    val socketId: String?
) : Parcelable {
    /**
     * Slug and name are asserted non-null with !!, so a parcel holding null at the third or fifth
     * string throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    /**
     * Any reordering here must be mirrored in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mode)
        parcel.writeString(userId)
        parcel.writeString(userSlug)
        parcel.writeString(userImageUrl)
        parcel.writeString(userName)
        parcel.writeString(socketId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoLiveMemberJoinEvent> {
        override fun createFromParcel(parcel: Parcel): GoLiveMemberJoinEvent {
            return GoLiveMemberJoinEvent(parcel)
        }

        override fun newArray(size: Int): Array<GoLiveMemberJoinEvent?> {
            return arrayOfNulls(size)
        }
    }
}
