/*
 * One multi-month discount option parsed by Gson from snake_case keys, and passed through Android
 * Parcels as an Int followed by four Doubles.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserDiscounts (
        @SerializedName("months")
        val monthsNumber: Int,
        @SerializedName("discount")
        val discount:  Double,
        @SerializedName("total_price")
        val totalPrice: Double,
        @SerializedName("discounted_price")
        val discountedPrice: Double,
        @SerializedName("save")
        val save: Double
        ):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(monthsNumber)
        parcel.writeDouble(discount)
        parcel.writeDouble(totalPrice)
        parcel.writeDouble(discountedPrice)
        parcel.writeDouble(save)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserDiscounts> {
        /**
         * Reads values in the order writeToParcel wrote them; the four Doubles match by position
         * alone, so reordering either side silently mixes up the prices.
         */
        override fun createFromParcel(parcel: Parcel): UserDiscounts {
            return UserDiscounts(
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble())
        }

        override fun newArray(size: Int): Array<UserDiscounts?> {
            return arrayOfNulls(size)
        }
    }

}
