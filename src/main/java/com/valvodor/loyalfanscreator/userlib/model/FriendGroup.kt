/*
 * Models a friend group that Gson fills from the uid, name and total keys. It is Parcelable so it
 * can pass through a Parcel, and writeToParcel and createFromParcel must keep the same field
 * order.
 */
package com.valvodor.loyalfanscreator.userlib.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FriendGroup(
    @SerializedName("uid") val id: String,
    @SerializedName("name") val groupName: String,
    @SerializedName("total") val totalMembers: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(groupName)
        parcel.writeInt(totalMembers)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FriendGroup> {
        override fun createFromParcel(parcel: Parcel): FriendGroup {
            // Each !! relies on writeToParcel having written the non-null id and groupName first.
            return FriendGroup(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FriendGroup?> {
            return arrayOfNulls(size)
        }
    }
}
