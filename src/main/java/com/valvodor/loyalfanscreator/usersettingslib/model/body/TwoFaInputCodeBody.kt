/*
 * Carries a two-factor code with an optional key and phone number, named for Gson by the annotated
 * keys, and can be written to and rebuilt from an Android Parcel.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TwoFaInputCodeBody(
    @SerializedName("code")
    val code: String,
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TwoFaInputCodeBody> {
        /**
         * Reads the three strings in the same order writeToParcel writes them; code is asserted
         * non-null, so a parcel holding null there throws.
         */
        override fun createFromParcel(parcel: Parcel): TwoFaInputCodeBody {
            return TwoFaInputCodeBody(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TwoFaInputCodeBody?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(key)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }
}
