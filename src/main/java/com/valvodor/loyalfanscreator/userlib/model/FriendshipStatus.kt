/*
 * Holds the follow and subscription flags that Gson reads from is_follow and is_subscribed, and
 * parcels them as two ints in a fixed order.
 */
package com.valvodor.loyalfanscreator.userlib.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FriendshipStatus(
    @SerializedName("is_follow") val isFollow: Boolean,
    @SerializedName("is_subscribed") val isSubscribed: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags are written as ints, 1 for true and 0 for false, and createFromParcel turns
        // them back into booleans.
        parcel.writeInt(if (isFollow) 1 else 0)
        parcel.writeInt(if (isSubscribed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FriendshipStatus> {
        override fun createFromParcel(parcel: Parcel): FriendshipStatus {
            // Any nonzero int reads as true, and the two reads must stay in writeToParcel's order
            // with isFollow first.
            return FriendshipStatus(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FriendshipStatus?> {
            return arrayOfNulls(size)
        }
    }
}
