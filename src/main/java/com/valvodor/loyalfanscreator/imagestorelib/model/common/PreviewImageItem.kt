package com.valvodor.loyalfanscreator.imagestorelib.model.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a single image item for preview purposes:
 * - imageUrl: Remote image URL
 * - localUri: Local file URI
 * - thumbnailUrl: Thumbnail URL
 * 
 * Also carries a locked flag and a blur percentage.
 */
data class PreviewImageItem(
    val imageUrl: String?,
    val localUri: String?,
    val thumbnailUrl: String?,
    val locked: Boolean = false,
    val blurPercentage: Int = 0
) : Parcelable {

    /**
     * Fields are written in a fixed order that createFromParcel reads back one for one, so adding,
     * removing or reordering a field here needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(localUri)
        dest.writeString(thumbnailUrl)
        dest.writeInt(if (locked) 1 else 0)
        dest.writeInt(blurPercentage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PreviewImageItem> {
        /**
         * Any nonzero int reads back as locked.
         */
        override fun createFromParcel(parcel: Parcel) = PreviewImageItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt()
        )
        override fun newArray(size: Int): Array<PreviewImageItem?> = arrayOfNulls(size)
    }
}
