/*
 * Describes moving an item from one folder to another. Gson maps it under old_folder and
 * new_folder, and it is parcelled as two strings that the secondary constructor reads back in the
 * same order.
 */
package com.valvodor.loyalfanscreator.mediacloudlib.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayloadMove(
    @SerializedName("old_folder")
    val oldFolder: String,
    @SerializedName("new_folder")
    val newFolder: String?
): Payload, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(oldFolder)
        parcel.writeString(newFolder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayloadMove> {
        override fun createFromParcel(parcel: Parcel): PayloadMove {
            return PayloadMove(parcel)
        }

        override fun newArray(size: Int): Array<PayloadMove?> {
            return arrayOfNulls(size)
        }
    }
}
