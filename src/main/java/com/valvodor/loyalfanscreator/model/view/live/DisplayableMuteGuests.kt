/*
 * Carries a request to mute or un-mute live-stream guests across an Android Parcel. It writes both
 * flags as ints and rebuilds them in the same order.
 */
package com.valvodor.loyalfanscreator.model.view.live

import android.os.Parcel
import android.os.Parcelable

data class DisplayableMuteGuests(
        val mute: Boolean, // Whether to mute or un-mute the guests.
        val userAction: Boolean = false, // Whether the change was triggered by the user.
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (mute) 1 else 0)
        parcel.writeInt(if (userAction) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DisplayableMuteGuests> {
        override fun createFromParcel(parcel: Parcel): DisplayableMuteGuests {
            // Ints are read back in write order, mute first, and any non-zero int becomes true.
            return DisplayableMuteGuests(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DisplayableMuteGuests?> {
            return arrayOfNulls(size)
        }
    }
}
