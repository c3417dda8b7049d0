/*
 * Describes a post's GIF by its id and optional image URLs. The nested PostImage is written inline
 * through its own writeToParcel and read back through its CREATOR, so the parcel layouts of the
 * two classes must stay in step.
 */
package com.valvodor.loyalfanscreator.postlib.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostGif(
    @SerializedName("uid") val id: String,
    @SerializedName("images") val images: PostImage? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().run { if (this == 0) null else PostImage.CREATOR.createFromParcel(parcel) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (images == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            images.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostGif> {
        override fun createFromParcel(parcel: Parcel): PostGif {
            return PostGif(parcel)
        }

        override fun newArray(size: Int): Array<PostGif?> {
            return arrayOfNulls(size)
        }
    }

}
