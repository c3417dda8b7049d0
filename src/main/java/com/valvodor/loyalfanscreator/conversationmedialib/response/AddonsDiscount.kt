/*
 * Holds a discount percent, a price, its discounted price and an expiry flag, which Gson fills
 * from the named JSON keys, and passes them through an Android Parcel.
 */
package com.valvodor.loyalfanscreator.conversationmedialib.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddonsDiscount(
        @SerializedName("discount_percent") val discountPercent: Int,
        @SerializedName("price") val price: Double,
        @SerializedName("discounted_price") val discountedPrice: Double,
        @SerializedName("is_expired") val isExpired: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(discountPercent)
            writeDouble(price)
            writeDouble(discountedPrice)
            // Stores the flag as an int, 1 for true and 0 for false, and createFromParcel treats
            // any nonzero value as true.
            writeInt(if (isExpired) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<AddonsDiscount> {
        override fun createFromParcel(parcel: Parcel): AddonsDiscount {
            // Reads in the order writeToParcel wrote: int, double, double, int.
            return AddonsDiscount(parcel.readInt(), parcel.readDouble(), parcel.readDouble(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<AddonsDiscount?> {
            return arrayOfNulls(size)
        }
    }
}
