/*
 * Holds a private invitation whose fields Gson maps to the named JSON keys. It can cross Android
 * Parcels by writing its five strings and reading them back in the same order.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PrivateInvitationEvent(
    @SerializedName("name")
    val userName: String,
    @SerializedName("profilePicture")
    val profilePictureUrl: String,
    @SerializedName("roomToken")
    val roomToken: String,
    @SerializedName("slug")
    val userSlug: String,
    @SerializedName("uid")
    val userId: String
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match the argument order in createFromParcel, or the fields come back
     * swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userName)
        dest.writeString(profilePictureUrl)
        dest.writeString(roomToken)
        dest.writeString(userSlug)
        dest.writeString(userId)
    }

    class Creator: Parcelable.Creator<PrivateInvitationEvent> {
        /**
         * If the parcel holds a null string, the !! throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel)
            = PrivateInvitationEvent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<PrivateInvitationEvent>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrivateInvitationEvent> = Creator()
    }
}
