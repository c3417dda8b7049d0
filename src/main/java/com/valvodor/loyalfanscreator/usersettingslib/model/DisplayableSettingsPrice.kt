/*
 * Holds eight price values and makes them Parcelable so they can be passed in a Bundle or Intent.
 * writeToParcel writes the values in one fixed order, and Creator reads them back in that same
 * order into the constructor.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model

import android.os.Parcel
import android.os.Parcelable

data class DisplayableSettingsPrice(
    val subscriptionPrice: Double,
    val videoCallPrice: Double,
    val privatePrice: Double,
    val textMessagePrice: Double,
    val imageMessagePrice: Double,
    val videoMessagePrice: Double,
    val gifMessagePrice: Double,
    val audioMessagePrice: Double
) : Parcelable {

    /**
     * This write order must match the positional constructor arguments in createFromParcel.
     * Swapping two writes would silently swap those prices on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(subscriptionPrice)
        parcel.writeDouble(videoCallPrice)
        parcel.writeDouble(privatePrice)
        parcel.writeDouble(textMessagePrice)
        parcel.writeDouble(imageMessagePrice)
        parcel.writeDouble(videoMessagePrice)
        parcel.writeDouble(gifMessagePrice)
        parcel.writeDouble(audioMessagePrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DisplayableSettingsPrice> {
        override fun createFromParcel(parcel: Parcel): DisplayableSettingsPrice {
            return DisplayableSettingsPrice(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<DisplayableSettingsPrice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayableSettingsPrice> = Creator()
    }
}
