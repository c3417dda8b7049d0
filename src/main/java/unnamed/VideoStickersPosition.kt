/*
 * Carries a sticker's placement, given as string coordinates and size plus an integer rotation,
 * together with video and owner identifiers. writeToParcel writes the fields in declaration order,
 * and the reader from CreatorFactory(19) has to read them back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class VideoStickersPosition(
    val x: String,
    val y: String,
    val width: String,
    val height: String,
    val rotation: Int,
    val videoId: String,
    val videoSlug: String,
    val ownerSlug: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(x)
        parcel.writeString(y)
        parcel.writeString(width)
        parcel.writeString(height)
        parcel.writeInt(rotation)
        parcel.writeString(videoId)
        parcel.writeString(videoSlug)
        parcel.writeString(ownerSlug)
    }

    companion object {
        @JvmField
        val CREATOR = CreatorFactory(19)
    }
}
