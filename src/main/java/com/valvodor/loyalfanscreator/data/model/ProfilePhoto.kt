/*
 * Wraps an optional ImageModel taken from the JSON field images and makes it Parcelable by writing
 * a presence flag before handing off to ImageModel's own parcel format.
 */
package com.valvodor.loyalfanscreator.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfilePhoto(@SerializedName("images") val images: ImageModel?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            // Flag 0 means no image and nothing follows; flag 1 is followed by ImageModel's
            // fields, which createFromParcel reads back through ImageModel.CREATOR in the same
            // order.
            if (images == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                images.writeToParcel(it, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilePhoto> = object : Parcelable.Creator<ProfilePhoto> {
            override fun createFromParcel(source: Parcel) = ProfilePhoto(
                if (source.readInt() == 0) null else ImageModel.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<ProfilePhoto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
