/*
 * Holds one fundraising option: a key, a mutable value and a hint. It parcels them as a string, a
 * double and a string, in that fixed order.
 */
package com.valvodor.loyalfanscreator.model.view.post

import android.os.Parcel
import android.os.Parcelable

data class FundraisingOption(
  val key: String,
  var value: Double,
  val hint: String,
): Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; !! throws if either string was
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeDouble(value)
        parcel.writeString(hint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FundraisingOption> {
        override fun createFromParcel(parcel: Parcel): FundraisingOption {
            return FundraisingOption(parcel)
        }

        override fun newArray(size: Int): Array<FundraisingOption?> {
            return arrayOfNulls(size)
        }
    }
}
