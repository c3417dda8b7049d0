/*
 * Owner record for an image store item, filled by Gson from JSON and parceled as three nullable
 * strings followed by a nullable ProfilePhoto parcelable.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.userlib.model.ProfilePhoto
import com.google.gson.annotations.SerializedName

data class ImageStoreOwner(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("profile_photo") val profilePhoto: ProfilePhoto? = null
) : Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them; readParcelable returns null
     * when the photo was written as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ImageStoreOwner::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeParcelable(profilePhoto, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * ImageStoreItem calls this directly when its owner flag is 1, and Android's parcel lookup
     * uses it too.
     */
    companion object CREATOR : Parcelable.Creator<ImageStoreOwner> {
        override fun createFromParcel(parcel: Parcel): ImageStoreOwner {
            return ImageStoreOwner(parcel)
        }

        override fun newArray(size: Int): Array<ImageStoreOwner?> {
            return arrayOfNulls(size)
        }
    }
}
