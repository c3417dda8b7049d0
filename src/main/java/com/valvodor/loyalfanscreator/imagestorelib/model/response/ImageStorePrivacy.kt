/*
 * Privacy rule and coverage strings filled by Gson from JSON, parceled as two nullable strings in
 * a fixed order.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageStorePrivacy(
    @SerializedName("privacy_rule") val privacyRule: String? = null,
    @SerializedName("privacy_coverage") val privacyCoverage: String? = null
) : Parcelable {
    /**
     * Reads rule before coverage to match writeToParcel; writeString and readString carry nulls
     * without a flag.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(privacyRule)
        parcel.writeString(privacyCoverage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android can rebuild this class from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ImageStorePrivacy> {
        override fun createFromParcel(parcel: Parcel): ImageStorePrivacy {
            return ImageStorePrivacy(parcel)
        }

        override fun newArray(size: Int): Array<ImageStorePrivacy?> {
            return arrayOfNulls(size)
        }
    }
}
