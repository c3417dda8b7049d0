/*
 * Holds a Gson-mapped response with only a nullable success flag and a nullable HTTP code, each
 * parceled as a presence int followed by its value.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SecurityTwoFaInputResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("httpCode") val httpCode: Int?,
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
            // Returning early here works because httpCode is the last field; a null writes just
            // the 0 flag, so success=true with httpCode=null yields the ints 1, 1, 0.
            return
        }
        parcel.writeInt(1);
        parcel.writeInt(httpCode);
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<SecurityTwoFaInputResponse> {
        override fun createFromParcel(parcel: Parcel): SecurityTwoFaInputResponse {
            return SecurityTwoFaInputResponse(
                if (parcel.readInt()== 0)null else parcel.readInt()!=0,
                if (parcel.readInt()!=0)parcel.readInt() else null
            )
        }

        /**
         * Returns an array of p0 nulls for the Parcelable machinery to fill.
         */
        override fun newArray(p0: Int): Array<SecurityTwoFaInputResponse?> {
            return arrayOfNulls(p0)
        }

    }
}
