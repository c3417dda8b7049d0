/*
 * Holds two-factor defaults parsed by Gson, with every field nullable, and implements Parcelable
 * by hand so the object can be written to and rebuilt from a Parcel. writeToParcel and
 * createFromParcel must walk the fields in the same order: defaultMethod, the three flags, then
 * phoneNumber, email and key.
 */
package com.valvodor.loyalfanscreator.usersettingslib.response

import android.os.Parcel
import android.os.Parcelable

import com.valvodor.loyalfanscreator.commonlib.model.response.SecurityTwoFaDefaultConfigResponseInterface
import com.google.gson.annotations.SerializedName

/** API 响应：安全 / 2FA 相关。 */
data class SecurityTwoFaDefaultConfigResponse(
    @SerializedName("default")
    override val defaultMethod: String?,
    @SerializedName("hasEmail")
    override val hasEmail: Boolean?,
    @SerializedName("hasSMS")
    override val hasSms: Boolean?,
    @SerializedName("hasTotp")
    override val hasTotp: Boolean?,
    @SerializedName("phoneNumber")
    override val phoneNumber: String?,
    @SerializedName("email")
    override val email: String?,
    @SerializedName("key")
    override val key: String?,
) : SecurityTwoFaDefaultConfigResponseInterface, Parcelable {

    /**
     * Writes fields in constructor order; any change here must be mirrored in createFromParcel, or
     * later fields will be read from the wrong positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(defaultMethod)
        // Each nullable flag is a presence int (1 when non-null, 0 when null) followed, only when
        // present, by its value as 1 or 0: true writes 1,1, false writes 1,0 and null a single 0.
        parcel.writeInt(hasEmail?.let { 1 } ?: 0)
        hasEmail?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(hasSms?.let { 1 } ?: 0)
        hasSms?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(hasTotp?.let { 1 } ?: 0)
        hasTotp?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(key)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR because Android finds a Parcelable's factory through a static field of that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<SecurityTwoFaDefaultConfigResponse> {
        /**
         * Reads in write order; each takeIf consumes the presence int and reads a value int only
         * when it is nonzero, so a 0 yields null and keeps later reads aligned.
         */
        override fun createFromParcel(parcel: Parcel): SecurityTwoFaDefaultConfigResponse =
            SecurityTwoFaDefaultConfigResponse(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<SecurityTwoFaDefaultConfigResponse?> =
            arrayOfNulls(size)
    }
}
