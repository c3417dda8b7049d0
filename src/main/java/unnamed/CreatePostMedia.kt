/*
 * Carries a media type and a list of selected items, and writes them to a Parcel as the type, then
 * the count, then each item. Reading them back is left to a creator built from a fixed code.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class CreatePostMedia(
    val mediaType: String,
    val mediaSelected: ArrayList<MediaItem3>
) : Parcelable {

    /**
     * Starts with an empty selection for the given type.
     */
    constructor(mediaType: String) : this(
        mediaType = mediaType,
        mediaSelected = arrayListOf()
    )

    fun selectedMedia(): List<MediaItem3> {
        return mediaSelected
    }

    fun withMediaSelected(
        mediaSelected: ArrayList<MediaItem3>,
    ): CreatePostMedia {
        // Returns a new instance that holds the given list itself, not a copy.
        return copy(mediaSelected = mediaSelected)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaType)
        // The count comes before the items so that a reader knows how many items to read back.
        parcel.writeInt(mediaSelected.size)
        mediaSelected.forEach { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * This makes CREATOR a static field, which is where Android's Parcelable lookup expects
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CreatePostMedia> = ModelParcelCreator(22) as Parcelable.Creator<CreatePostMedia>
    }
}
