/*
 * Holds a response that Gson maps through the SerializedName keys: a success flag, an HTTP code, a
 * list of country strings and a nested config read from the "config" key. It can pass between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: success, httpCode, the list, then config.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SecurityTwoFaDefaultInfoResponse (
    @SerializedName("success") val success: Boolean?,
    @SerializedName("httpCode") val httpCode: Int?,
    @SerializedName("smsExcludedCountries") val smsExcludedCountries: List<String>?,
    @SerializedName("config") val defaultConfig: SecurityTwoFaDefaultConfigResponse?
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable scalar is written as a presence int (0 for null, 1 otherwise), followed by
        // its value only when present, so success=true gives the ints 1, 1.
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
        // writeStringList also records a null list, which createStringArrayList reads back as
        // null.
        parcel.writeStringList(smsExcludedCountries);
        if (defaultConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            defaultConfig.writeToParcel(parcel, flags);
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<SecurityTwoFaDefaultInfoResponse> {
        override fun createFromParcel(parcel: Parcel): SecurityTwoFaDefaultInfoResponse {
            return SecurityTwoFaDefaultInfoResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                if (parcel.readInt()== 0)null else {
                    // The nested config has its own layout after the presence flag, so its CREATOR
                    // must read exactly what its writeToParcel wrote.
                    SecurityTwoFaDefaultConfigResponse.CREATOR.createFromParcel(parcel)
                }
            )
        }
        override fun newArray(p0: Int): Array<SecurityTwoFaDefaultInfoResponse?> {
            return arrayOfNulls(p0)
        }

    }
}
