/*
 * A story item that Android passes between components in a Parcel. writeToParcel writes the fields
 * in a fixed order, and Creator.createFromParcel reads them back in that same order, so the two
 * must be changed together. The nested viewers and stickers are written through their own
 * writeToParcel and read back through their own CREATOR.
 */
package com.valvodor.loyalfanscreator.storieslib.model

import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel
import com.valvodor.loyalfanscreator.userlib.model.User

data class StoryItemModel(
    val id: String,
    val storyType: String,
    val storyFileUrl: String,
    val videoDuration: Int?,
    val owner: User?,
    val createdAt: LocalDateTimeModel?,
    val viewers: StoryViewersItemModel,
    val highlightTitle: String?,
    val overlayCover: String?,
    val posterUrl: String?,
    val videoStickerPosition: List<StoryStickerPositionItemModel>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(storyType)
        parcel.writeString(storyFileUrl)
        // 0 marks a missing duration, 1 is followed by the value
        if (videoDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoDuration)
        }
        parcel.writeParcelable(owner, flags)
        parcel.writeParcelable(createdAt, flags)
        // Viewers are written inline with no class name, unlike owner and createdAt, so the reader
        // must call StoryViewersItemModel.CREATOR directly.
        viewers.writeToParcel(parcel, flags)
        parcel.writeString(highlightTitle)
        parcel.writeString(overlayCover)
        parcel.writeString(posterUrl)
        // The size goes first so the reader knows how many stickers follow. An empty list writes 0
        // and reads back as an empty list.
        parcel.writeInt(videoStickerPosition.size)
        for (sticker in videoStickerPosition) {
            sticker.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoryItemModel> {
        override fun createFromParcel(parcel: Parcel): StoryItemModel {
            return StoryItemModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(StoryItemModel::class.java.classLoader),
                parcel.readParcelable(StoryItemModel::class.java.classLoader),
                StoryViewersItemModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                List(parcel.readInt()) { StoryStickerPositionItemModel.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<StoryItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryItemModel> = Creator()
    }

}
