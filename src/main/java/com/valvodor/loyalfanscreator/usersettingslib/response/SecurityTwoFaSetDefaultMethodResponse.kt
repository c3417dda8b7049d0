/*
 * Holds the reply to setting the default two-factor method, whose fields Gson fills from JSON by
 * their SerializedName keys, and lets Android pass it between components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: success,
 * httpCode, then defaultMethod.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SecurityTwoFaSetDefaultMethodResponse(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("httpCode")
    val httpCode: Int?,
    @SerializedName("defaultMethod")
    val defaultMethod: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is written as a presence flag, 0 for null and 1 otherwise, followed
        // by the value, so null survives the round trip; for example, success=false writes 1 then
        // 0.
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        if (httpCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(httpCode)
        }
        parcel.writeString(defaultMethod)
    }

    companion object CREATOR : Parcelable.Creator<SecurityTwoFaSetDefaultMethodResponse> {
        override fun createFromParcel(parcel: Parcel): SecurityTwoFaSetDefaultMethodResponse {
            return SecurityTwoFaSetDefaultMethodResponse(
                parcel.readInt().takeIf { it != 0 }?.run {
                    parcel.readInt() != 0
                },
                parcel.readInt().takeIf { it != 0 }?.run {
                    parcel.readInt()
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SecurityTwoFaSetDefaultMethodResponse?> {
            return arrayOfNulls(size)
        }
    }
}
