/*
 * Gson maps the paging-style JSON keys current, total, next, prev, first and last into this model,
 * and it can be sent through an Android Parcel. writeToParcel writes two ints and then four
 * strings, and the Parcel constructor reads them back in that same order. A field that is added or
 * moved must be changed on both sides, or later values shift into the wrong properties.
 */
package com.valvodor.loyalfanscreator.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SocialControls(
    @SerializedName("current")
    val currentIndex: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("next")
    val nextObjectToken: String,
    @SerializedName("prev")
    val prevObjectToken: String,
    @SerializedName("first")
    val firstObjectToken: String,
    @SerializedName("last")
    val lastObjectToken: String,
) : Parcelable {

    /**
     * Each token is cast to a non-null String, so a null token read from the parcel throws.
     */
    constructor(
        parcel: Parcel
    ) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readString() as String
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(currentIndex)
        parcel.writeInt(total)
        parcel.writeString(nextObjectToken)
        parcel.writeString(prevObjectToken)
        parcel.writeString(firstObjectToken)
        parcel.writeString(lastObjectToken)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SocialControls> {

        override fun createFromParcel(parcel: Parcel): SocialControls {
            return SocialControls(parcel)
        }

        override fun newArray(size: Int): Array<SocialControls?> {
            return arrayOfNulls(size)
        }
    }
}
