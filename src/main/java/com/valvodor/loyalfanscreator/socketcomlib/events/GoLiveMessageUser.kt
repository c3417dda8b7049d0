/*
 * Describes a message author, mapped by Gson from keys such as "uid" and "hdProfilePhoto", and
 * parcelable for passing between Android components. The five strings are parcelled in declaration
 * order, and CREATOR rebuilds instances through the parcel constructor.
 */
package com.valvodor.loyalfanscreator.socketcomlib.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoLiveMessageUser(
    @SerializedName(value = "uid")
    val userId: String,
    @SerializedName(value = "slug")
    val userSlug: String,
    @SerializedName(value = "profilePicture")
    val userImageUrl: String?,
    @SerializedName(value = "hdProfilePhoto")
    val hdUserImageUrl: String?,
    @SerializedName(value = "name")
    val userName: String,
) : Parcelable {
    /**
     * User id, slug and name are asserted non-null, so a parcel with null at the first, second or
     * fifth string throws NullPointerException. The two picture URLs may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(userSlug)
        parcel.writeString(userImageUrl)
        parcel.writeString(hdUserImageUrl)
        parcel.writeString(userName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoLiveMessageUser> {
        override fun createFromParcel(parcel: Parcel): GoLiveMessageUser {
            return GoLiveMessageUser(parcel)
        }

        override fun newArray(size: Int): Array<GoLiveMessageUser?> {
            return arrayOfNulls(size)
        }
    }
}
