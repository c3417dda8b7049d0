/*
 * Describes renaming an item from oldName to newName. Gson maps it under old_name and new_name,
 * and it is parcelled as two strings with oldName first.
 */
package com.valvodor.loyalfanscreator.mediacloudlib.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayloadRename(
    @SerializedName("old_name")
    val oldName: String,
    @SerializedName("new_name")
    val newName: String
): Payload, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldName)
        parcel.writeString(newName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayloadRename> {
        override fun createFromParcel(parcel: Parcel): PayloadRename {
            return PayloadRename(parcel)
        }

        override fun newArray(size: Int): Array<PayloadRename?> {
            return arrayOfNulls(size)
        }
    }
}
