/*
 * Wraps a list of photo posts with a separate total count. It is parcelled as the total, then the
 * list length, then each PostPhoto written in place. The Creator reads these back in the same
 * order.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PostPhotos(
    @SerializedName("total") val total: Int, @SerializedName("photos") var photos: List<PostPhoto>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The total is stored on its own and is not derived from photos.size. Both values go into
        // the parcel unchanged.
        parcel.writeInt(total)
        // list size first, then each photo written in place
        parcel.writeInt(photos.size)
        for (photo in photos) {
            photo.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<PostPhotos> {
        override fun createFromParcel(parcel: Parcel): PostPhotos {
            val total = parcel.readInt()
            val size = parcel.readInt()
            // The list is sized to the stored length. For example, a stored length of 3 reads
            // exactly three PostPhoto records in a row.
            val list = ArrayList<PostPhoto>(size)
            for (i in 0 until size) {
                list.add(PostPhoto.CREATOR.createFromParcel(parcel))
            }
            return PostPhotos(
                total = total, photos = list
            )
        }

        override fun newArray(size: Int): Array<PostPhotos?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostPhotos> = Creator()
    }
}
