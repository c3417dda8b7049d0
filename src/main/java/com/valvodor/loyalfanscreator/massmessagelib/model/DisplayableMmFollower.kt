/*
 * Models one follower row whose checked flag can change after creation, and flattens it into an
 * Android Parcel and back.
 */
package com.valvodor.loyalfanscreator.massmessagelib.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.ListItem

data class DisplayableMmFollower(
    override val id: String,
    val name: String,
    val slug: String,
    val imageUrl: String?,
    var checked: Boolean = false
) : ListItem(id), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(slug)
        dest.writeString(imageUrl)
        // Stored as 1 or 0; reading treats any nonzero int as true.
        dest.writeInt(if (checked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DisplayableMmFollower> {
        /**
         * Reads in the exact order writeToParcel writes; a null id, name or slug throws here,
         * while imageUrl may stay null.
         */
        override fun createFromParcel(source: Parcel) =
            DisplayableMmFollower(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readInt() != 0
            )

        override fun newArray(size: Int): Array<DisplayableMmFollower?> {
            return arrayOfNulls(size)
        }
    }
}
