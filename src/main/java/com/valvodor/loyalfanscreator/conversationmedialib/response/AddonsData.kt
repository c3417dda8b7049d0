/*
 * Holds pricing fields (discount, save, total and discounted price, months) that Gson fills from
 * the named JSON keys, and writes them to and rebuilds them from an Android Parcel.
 */
package com.valvodor.loyalfanscreator.conversationmedialib.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AddonsData(
        @SerializedName("discount") val discount: Int,
        @SerializedName("save") val save: Double,
        @SerializedName("total_price") val totalPrice: Double,
        @SerializedName("months") val months: Int,
        @SerializedName("discounted_price") val discountedPrice: Double
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes ints and doubles in declaration order, and createFromParcel reads them back in the
     * same order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(discount)
            writeDouble(save)
            writeDouble(totalPrice)
            writeInt(months)
            writeDouble(discountedPrice)
        }
    }

    companion object CREATOR : Parcelable.Creator<AddonsData> {
        override fun createFromParcel(parcel: Parcel): AddonsData {
            // Reads by position, not by name, so swapping two doubles would silently mix up save
            // and totalPrice.
            return AddonsData(parcel.readInt(), parcel.readDouble(), parcel.readDouble(), parcel.readInt(),
                    parcel.readDouble())
        }

        override fun newArray(size: Int): Array<AddonsData?> {
            return arrayOfNulls(size)
        }
    }
}
