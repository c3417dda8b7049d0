/*
 * Parcelable pair of a video cover URL and a selected flag, written and read by hand, so Creator
 * must read fields in writeToParcel's order.
 */
package com.valvodor.loyalfanscreator.messagecomposerlib.model

import android.os.Parcel
import android.os.Parcelable

data class SelectedVideoMediaCover(
    val coverUrl: String,
    val selected: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverUrl)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SelectedVideoMediaCover> {
        override fun createFromParcel(parcel: Parcel): SelectedVideoMediaCover {
            // A null cover string makes the non-null assertion throw.
            return SelectedVideoMediaCover(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SelectedVideoMediaCover?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedVideoMediaCover> = Creator()
    }
}
