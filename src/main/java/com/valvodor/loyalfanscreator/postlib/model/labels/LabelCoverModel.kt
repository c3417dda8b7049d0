/*
 * Holds five named cover image variants and implements Parcelable by hand, writing and reading all
 * five strings in one fixed order.
 */
package com.valvodor.loyalfanscreator.postlib.model.labels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LabelCoverModel(
    @SerializedName("medium")
    val medium: String,
    @SerializedName("original")
    val original: String,
    @SerializedName("pmedium")
    val pmedium: String,
    @SerializedName("small")
    val small: String,
    @SerializedName("square")
    val square: String
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel; reordering one side silently
     * swaps values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(medium)
        dest.writeString(original)
        dest.writeString(pmedium)
        dest.writeString(small)
        dest.writeString(square)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<LabelCoverModel> {
        /**
         * Each readString is asserted non-null, so a parcel with a null string throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): LabelCoverModel =
            LabelCoverModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<LabelCoverModel?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it unparcels
         * this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LabelCoverModel> = Creator()
    }
}
