/*
 * Holds a Gson-mapped response with a success flag, an HTTP code and two strings, email and key,
 * and makes it Parcelable. createFromParcel reads the fields in the order writeToParcel writes
 * them, because Kotlin evaluates the constructor arguments left to right.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SecurityTwoFaEmailAppSetupResponse (
    @SerializedName("success") val success: Boolean?,
    @SerializedName("httpCode") val httpCode: Int?,
    @SerializedName("email") val email: String?,
    @SerializedName("key") val key: String?,
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (success == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(if (success) 1 else 0);
        }
        if (httpCode == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(httpCode);
        }
        // Strings need no presence flag, because writeString stores null and readString returns
        // it.
        parcel.writeString(email)
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<SecurityTwoFaEmailAppSetupResponse> {
        override fun createFromParcel(parcel: Parcel): SecurityTwoFaEmailAppSetupResponse {
            // Each readInt consumes the next int, so a flag is read before its value; the httpCode
            // check with != 0 decodes the same flag as the == 0 check above it.
            return SecurityTwoFaEmailAppSetupResponse(
                if (parcel.readInt() == 0)  null else parcel.readInt()!=0,
                if (parcel.readInt()!=0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(p0: Int): Array<SecurityTwoFaEmailAppSetupResponse?> {
            return arrayOfNulls(p0)
        }

    }
}
