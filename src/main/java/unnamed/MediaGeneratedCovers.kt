/*
 * Carries a media id, its generated covers and two optional strings across Android Parcel
 * boundaries. writeToParcel and CREATOR must handle fields in the same order: id, cover count,
 * each cover, then the two strings.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class MediaGeneratedCovers(
    val mediaId: Int,
    val covers: List<MediaGeneratedCover>,
    val editMassMessage: String?,
    val videoUrl: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mediaId)
        // List is written as its size followed by each element
        parcel.writeInt(covers.size)
        covers.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(editMassMessage)
        parcel.writeString(videoUrl)
    }

    companion object CREATOR : Parcelable.Creator<MediaGeneratedCovers> {
        override fun createFromParcel(parcel: Parcel?) = MediaGeneratedCovers(
            mediaId = parcel!!.readInt(),
            covers = List(parcel.readInt()) {
                parcel.readParcelable<MediaGeneratedCover>(MediaGeneratedCover::class.java.classLoader)!!
            },
            editMassMessage = parcel.readString(),
            videoUrl = parcel.readString()
        )


        override fun newArray(size: Int): Array<MediaGeneratedCovers?> = arrayOfNulls(size)

    }

}
