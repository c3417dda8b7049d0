/*
 * Carries one phone number, both as a Gson body and as a Parcelable.
 */
package com.valvodor.loyalfanscreator.usersettingslib.model.body

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TwoFaInitSmsBody(
    @SerializedName("phoneNumber") val phoneNumber: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Writes only phoneNumber, so createFromParcel must read exactly one string back.
            writeString(phoneNumber)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TwoFaInitSmsBody> {
        override fun createFromParcel(parcel: Parcel): TwoFaInitSmsBody {
            // The !! throws if the parcel yields null, though writeToParcel writes only the
            // non-null phoneNumber.
            return TwoFaInitSmsBody(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TwoFaInitSmsBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TwoFaInitSmsBody> = Creator()
    }
}
