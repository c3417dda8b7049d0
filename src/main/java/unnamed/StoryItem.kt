/*
 * A story list item that Android can pass inside a Parcel. writeToParcel writes its fields in one
 * fixed order, putting a 0/1 presence flag before each nullable number or list and an element
 * count before each list; CREATOR is a shared ModelParcelCreator cast to StoryItem's creator type.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.userlib.model.User

data class StoryItem(
    override val id: String,
    val storyType: String,
    val storyUrl: String,
    val videoDuration: Int?,
    val owner: User?,
    val createdAt: LocalDateTimeModel?,
    val totalViewersText: String,
    val viewers: List<ViewerItem>?,
    val highlightTitle: String?,
    val overlayCoverUrl: String?,
    val stickersPosition: ArrayList<VideoStickersPosition>

) : Parcelable, ListItem(id) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(storyType)
            writeString(storyUrl)
            // A duration of 45 is written as 1 then 45; null is written as a single 0.
            if (videoDuration == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(videoDuration)
            }
            writeParcelable(owner, flags)
            writeParcelable(createdAt, flags)
            writeString(totalViewersText)
            // Viewers use the same flag, then a count, then each viewer's own parcel form.
            if (viewers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(viewers.size)
                for (viewer in viewers) {
                    viewer.writeToParcel(this, flags)
                }
            }
            writeString(highlightTitle)
            writeString(overlayCoverUrl)
            // Stickers are never null, so there is no flag; an empty list writes just 0.
            writeInt(stickersPosition.size)
            for (sticker in stickersPosition) {
                sticker.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<StoryItem> = ModelParcelCreator(10) as Parcelable.Creator<StoryItem>
    }
}
