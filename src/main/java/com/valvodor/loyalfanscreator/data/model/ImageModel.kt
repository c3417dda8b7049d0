/*
 * Holds eight size variants of one image as nullable strings, filled by Gson from the JSON keys
 * named in the annotations and passed between Android components as a Parcelable. writeToParcel
 * and Creator.createFromParcel move the eight fields in one fixed order, so both must change
 * together.
 */
package com.valvodor.loyalfanscreator.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to an empty string when built from Kotlin, but null is still allowed and
 * survives a parcel round trip.
 */
data class ImageModel(
    @SerializedName("xsmall")
    val xsmall: String? = "",
    @SerializedName("small")
    val small: String? = "",
    @SerializedName("pre-medium")
    val preMedium: String? = "",
    @SerializedName("portrait-medium")
    val portraitMedium: String? = "",
    @SerializedName("medium")
    val medium: String? = "",
    @SerializedName("large-landscape")
    val largeLandscape: String? = "",
    @SerializedName("hd")
    val hd: String? = "",
    @SerializedName("original")
    val original: String? = ""
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ImageModel> = ImageModel.Creator()

        /**
         * The column names follow the JSON keys but use underscores where those keys use hyphens,
         * so pre-medium becomes pre_medium.
         */
        const val XS_COLUMN_NAME = "xsmall"
        const val S_COLUMN_NAME = "small"
        const val PPM_COLUMN_NAME = "pre_medium"
        const val PM_COLUMN_NAME = "portrait_medium"
        const val M_COLUMN_NAME = "medium"
        const val LL_COLUMN_NAME = "large_landscape"
        const val HD_COLUMN_NAME = "hd"
        const val ORIGINAL_COLUMN_NAME = "original"
    }

    class Creator : Parcelable.Creator<ImageModel> {
        /**
         * The arguments are read positionally from xsmall to original, matching writeToParcel;
         * swapping any two reads would silently swap two sizes.
         */
        override fun createFromParcel(parcel: Parcel): ImageModel = ImageModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ImageModel?> = arrayOfNulls(size)
    }

    /**
     * Zero flags that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(xsmall)
        dest.writeString(small)
        dest.writeString(preMedium)
        dest.writeString(portraitMedium)
        dest.writeString(medium)
        dest.writeString(largeLandscape)
        dest.writeString(hd)
        dest.writeString(original)
    }
}
