/*
 * Carries one nullable string per image size, filled by Gson from JSON keys, plus a thumb value
 * held in a mutable thumbnail property outside the constructor. As a Parcelable, writeToParcel
 * writes the eight constructor values and then thumbnail, and CREATOR reads them back in that
 * order, assigning thumbnail after construction. Five of the annotation keys come from the
 * companion's *_COLUMN_NAME constants.
 */
package com.valvodor.loyalfanscreator.userlib.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageModel(
    @SerializedName(XS_COLUMN_NAME) val xsmall: String? = "",
    @SerializedName(S_COLUMN_NAME) val small: String? = "",
    @SerializedName("pre-medium") val preMedium: String? = "",
    @SerializedName("portrait-medium") val portraitMedium: String? = "",
    @SerializedName(M_COLUMN_NAME) val medium: String? = "",
    @SerializedName("large-landscape") val largeLandscape: String? = "",
    @SerializedName(HD_COLUMN_NAME) val hd: String? = "",
    @SerializedName(ORIGINAL_COLUMN_NAME) val original: String? = ""
) : Parcelable {
    /**
     * Because thumbnail sits outside the primary constructor, it is left out of equals, hashCode,
     * copy and toString, so two models that differ only here compare equal.
     */
    @SerializedName("thumb")
    var thumbnail: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(xsmall)
        parcel.writeString(small)
        parcel.writeString(preMedium)
        parcel.writeString(portraitMedium)
        parcel.writeString(medium)
        parcel.writeString(largeLandscape)
        parcel.writeString(hd)
        parcel.writeString(original)
        // thumbnail goes last so that createFromParcel can read it after building the object from
        // the first eight strings.
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageModel> {
            override fun createFromParcel(parcel: Parcel): ImageModel {
                // Reads must follow writeToParcel's order exactly, since all nine are same-typed
                // strings and a swap would go unnoticed. A null that was written reads back as
                // null, so the "" defaults do not apply here.
                return ImageModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                ).apply { thumbnail = parcel.readString() }
            }

            override fun newArray(size: Int): Array<ImageModel?> {
                return arrayOfNulls(size)
            }
        }

        const val XS_COLUMN_NAME = "xsmall"
        const val S_COLUMN_NAME = "small"
        const val PPM_COLUMN_NAME = "pre_medium"
        const val PM_COLUMN_NAME = "portrait_medium"
        const val M_COLUMN_NAME = "medium"
        const val LL_COLUMN_NAME = "large_landscape"
        const val HD_COLUMN_NAME = "hd"
        const val ORIGINAL_COLUMN_NAME = "original"
    }
}
