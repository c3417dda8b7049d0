/*
 * Holds one sticker's placement (position and size as strings, rotation in whole degrees) together
 * with the id and slugs of its target video, and makes it Parcelable so it can be passed through
 * Android Bundles and Intents. writeToParcel and the private Parcel constructor must keep the same
 * field order and types, because CREATOR rebuilds instances by reading the parcel back in that
 * order.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import android.os.Parcel
import android.os.Parcelable

data class StoryStickerPositionItemModel(
    val xPosition: String,
    val yPosition: String,
    val widthSize: String,
    val heightSize: String,
    val rotation: Int,
    val videoId: String,
    val videoSlug: String,
    val ownerSlug: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryStickerPositionItemModel> =
            object : Parcelable.Creator<StoryStickerPositionItemModel> {
                override fun createFromParcel(parcel: Parcel): StoryStickerPositionItemModel =
                    StoryStickerPositionItemModel(parcel)

                override fun newArray(size: Int): Array<StoryStickerPositionItemModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.xPosition)
        dest.writeString(this.yPosition)
        dest.writeString(this.widthSize)
        dest.writeString(this.heightSize)
        // Rotation is the only Int and sits fifth, so the constructor must read an Int at exactly
        // that slot.
        dest.writeInt(this.rotation)
        dest.writeString(this.videoId)
        dest.writeString(this.videoSlug)
        dest.writeString(this.ownerSlug)
    }

    override fun describeContents() = 0

    /**
     * Each readString()!! throws if the parcel holds null there; writeToParcel only writes these
     * non-null properties, so a matching parcel never does.
     */
    private constructor(parcel: Parcel) :
            this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            ) {
    }
}
