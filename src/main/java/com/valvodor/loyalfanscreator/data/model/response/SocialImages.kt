/*
 * Gson maps the JSON key "original" into imageUrl, and the model passes through an Android Parcel
 * as one string.
 */
package com.valvodor.loyalfanscreator.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SocialImages(
    @SerializedName("original")
    val imageUrl: String,
) : Parcelable {

    /**
     * imageUrl cannot be null, so the cast throws if the parcel yields a null string.
     */
    constructor(
        parcel: Parcel
    ) : this(
        parcel.readString() as String
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SocialImages> {

        override fun createFromParcel(parcel: Parcel): SocialImages {
            return SocialImages(parcel)
        }

        override fun newArray(size: Int): Array<SocialImages?> {
            return arrayOfNulls(size)
        }
    }
}
