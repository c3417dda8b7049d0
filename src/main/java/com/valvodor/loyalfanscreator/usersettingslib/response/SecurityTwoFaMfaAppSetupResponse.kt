/*
 * Holds a Gson-mapped response with a success flag, an HTTP code and a nested TotpConfig, and
 * makes it Parcelable. writeToParcel writes success, httpCode and totpConfig in that order, and
 * createFromParcel reads them back in the same order.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SecurityTwoFaMfaAppSetupResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("httpCode") val httpCode: Int?,
    @SerializedName("totpConfig") val totpConfig: TotpConfig?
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
        // The nested object gets its own presence flag. When it is present, its fields follow as
        // written by TotpConfig.writeToParcel, and TotpConfig.CREATOR must read exactly what that
        // method writes for the reads to stay aligned.
        if (totpConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            totpConfig.writeToParcel(parcel, flags);
        }
    }

    /**
     * Returns 0, since no flag for special contents such as file descriptors is set.
     */
    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<SecurityTwoFaMfaAppSetupResponse> {
        override fun createFromParcel(parcel: Parcel): SecurityTwoFaMfaAppSetupResponse {
            return SecurityTwoFaMfaAppSetupResponse(
                if (parcel.readInt()== 0) null else parcel.readInt()!=0,
                if (parcel.readInt()== 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    TotpConfig.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(p0: Int): Array<SecurityTwoFaMfaAppSetupResponse?> {
            return arrayOfNulls(p0)
        }

    }
}
