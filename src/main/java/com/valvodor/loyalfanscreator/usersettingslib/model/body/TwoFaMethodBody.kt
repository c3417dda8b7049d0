/*
 * Wraps one two-factor method string under the Gson key "method" and can be written to and rebuilt
 * from an Android Parcel.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TwoFaMethodBody(
    @SerializedName("method")
    val method: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(method)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TwoFaMethodBody> {
        /**
         * Rebuilds from the single string writeToParcel wrote; a null there fails the non-null
         * assertion.
         */
        override fun createFromParcel(parcel: Parcel): TwoFaMethodBody {
            return TwoFaMethodBody(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TwoFaMethodBody?> {
            return arrayOfNulls(size)
        }
    }
}
