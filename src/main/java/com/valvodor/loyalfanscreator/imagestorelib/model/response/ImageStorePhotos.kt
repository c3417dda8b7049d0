/*
 * Counted list of photo images, filled by Gson from JSON and parceled as the total, the list size
 * and then each ImageModel with its class name.
 */
package com.valvodor.loyalfanscreator.imagestorelib.model.response

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.userlib.model.ImageModel
import com.google.gson.annotations.SerializedName

data class ImageStorePhotos(
    @SerializedName("total") val total: Int,
    @SerializedName("photos") val photos: List<ImageModel> = listOf()
) : Parcelable {
    /**
     * Must read total, size and photos in the same order writeToParcel wrote them.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<ImageModel>().apply {
            // element count, then each photo as a parcelable
            repeat(parcel.readInt()) {
                // The non-null assertion makes reading throw if a parceled photo comes back null.
                add(parcel.readParcelable<ImageModel>(ImageStorePhotos::class.java.classLoader)!!)
            }
        }
    ) {
    }

    /**
     * total and the list size are separate ints, so a total of 10 with 3 loaded photos writes 10,
     * 3 and then three parcelables.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(photos.size)
        for (photo in photos) {
            parcel.writeParcelable(photo, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageStorePhotos> {
        override fun createFromParcel(parcel: Parcel): ImageStorePhotos {
            return ImageStorePhotos(parcel)
        }

        override fun newArray(size: Int): Array<ImageStorePhotos?> {
            return arrayOfNulls(size)
        }
    }

}
