/*
 * Holds a TOTP provisioning URI and secret key parsed by Gson, and passes them through Android
 * Parcels as two strings.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TotpConfig(
    @SerializedName("provisioningUri")
    val provisioningUri: String?,
    @SerializedName("secretKey")
    val secretKey: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(provisioningUri)
        dest.writeString(secretKey)
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, so swapping either side would
     * swap the two values.
     */
    companion object CREATOR : Parcelable.Creator<TotpConfig> {
        override fun createFromParcel(parcel: Parcel): TotpConfig =
            TotpConfig(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<TotpConfig?> = arrayOfNulls(size)
    }

}
