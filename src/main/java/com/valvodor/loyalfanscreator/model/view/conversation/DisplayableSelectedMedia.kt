/*
 * Holds one media item picked for a conversation message: its upload state, message body, optional
 * trailer, video cover choices and media-cloud origin, and carries it through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must touch the same fields in the same order.
 * Nullable nested objects and the duration get an int flag first (0 absent, 1 present), while Uri
 * and cover values go through writeParcelable, which records null itself.
 */
package com.valvodor.loyalfanscreator.model.view.conversation

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.valvodor.loyalfanscreator.data.model.response.ScheduledEventImage
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.model.body.MediaMessageBody

data class DisplayableSelectedMedia(
    val uri: Uri,
    var uploaded: Boolean = false,
    var uploadProgress: Int = 0,
    var mediaMessageBody: MediaMessageBody? = null,
    var profileImageUrl: String? = null,
    val videoDuration: Double? = 0.0,
    var trailerUri: Uri? = null,
    var trailerVideoBody: MediaMessageBody? = null,

    var generatedCovers: List<MediaCloudVideoPreviewCover>? = null,
    var customCoverUri: Uri? = null,
    var selectedThumbnailUri: Uri? = null,
    var customCover: MediaCloudVideoPreviewCover? = null,
    var oldImagesData: ScheduledEventImage? = null,
    var isFromMediaCloud: Boolean = false,
    var mediaCloudFileId: String? = null
) : Parcelable {
    /**
     * Unlike the generated equals, which checks all fifteen constructor properties, this checks
     * only the first five. Two items differing only in, say, customCoverUri or trailerUri count as
     * the same content.
     */
    fun isSameContent(other: DisplayableSelectedMedia): Boolean {
        return uri == other.uri &&
                uploaded == other.uploaded &&
                uploadProgress == other.uploadProgress &&
                mediaMessageBody == other.mediaMessageBody &&
                profileImageUrl == other.profileImageUrl
    }

    companion object CREATOR : Parcelable.Creator<DisplayableSelectedMedia> {
        override fun createFromParcel(parcel: Parcel): DisplayableSelectedMedia {
            // The !! throws if the parcel holds a null here; writeToParcel always writes the
            // non-null uri first, so parcels it produced pass.
            val uri: Uri = parcel.readParcelable(DisplayableSelectedMedia::class.java.classLoader)!!
            val uploaded = parcel.readInt() != 0
            val uploadProgress = parcel.readInt()
            val mediaMessageBody =
                if (parcel.readInt() == 0) null else MediaMessageBody.CREATOR.createFromParcel(parcel)
            val profileImageUrl = parcel.readString()
            // The flag restores null when 0 was written; otherwise the double follows. An item
            // keeping the default 0.0 writes 1 then 0.0.
            val videoDuration = if (parcel.readInt() == 0) null else parcel.readDouble()
            val trailerVideoUri: Uri? =
                parcel.readParcelable(DisplayableSelectedMedia::class.java.classLoader)
            val trailerVideoBody =
                if (parcel.readInt() == 0) null else MediaMessageBody.CREATOR.createFromParcel(parcel)
            // The layout is flag, count, then each cover. Two covers read as 1, 2, cover, cover.
            // An empty list (1, 0) comes back as an empty list, not null. A null cover would fail
            // the !!.
            val generatedCovers = if (parcel.readInt() == 0) null else mutableListOf<MediaCloudVideoPreviewCover>().apply {
                repeat(parcel.readInt()) {
                    add(
                        parcel.readParcelable(
                            DisplayableSelectedMedia::class.java.classLoader,
                        )!!,
                    )

                }
            }
            val customCoverUri: Uri? =
                parcel.readParcelable(DisplayableSelectedMedia::class.java.classLoader)
            val selectedThumbnailUri: Uri? =
                parcel.readParcelable(DisplayableSelectedMedia::class.java.classLoader)
            val customCover: MediaCloudVideoPreviewCover? =
                parcel.readParcelable(DisplayableSelectedMedia::class.java.classLoader)
            // The test is written the other way round from the earlier flags, but the meaning is
            // the same: nonzero means a ScheduledEventImage follows.
            val oldImagesData: com.valvodor.loyalfanscreator.data.model.response.ScheduledEventImage? =
                if (parcel.readInt() != 0) ScheduledEventImage.CREATOR.createFromParcel(parcel) else null
            val isFromMediaCloud = parcel.readInt() != 0
            val mediaCloudFileId = parcel.readString()

            return DisplayableSelectedMedia(
                uri,
                uploaded,
                uploadProgress,
                mediaMessageBody,
                profileImageUrl,
                videoDuration,
                trailerVideoUri,
                trailerVideoBody,
                generatedCovers,
                customCoverUri,
                selectedThumbnailUri,
                customCover,
                oldImagesData,
                isFromMediaCloud,
                mediaCloudFileId
            )
        }

        override fun newArray(size: Int): Array<DisplayableSelectedMedia?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is the read order in createFromParcel. A new field must be added at the same
     * position in both, or every later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeInt(if (uploaded) 1 else 0)
        dest.writeInt(uploadProgress)
        // Writes the presence flag that createFromParcel checks before it calls
        // MediaMessageBody.CREATOR. The body's own fields follow inline.
        mediaMessageBody.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(profileImageUrl)
        // videoDuration is nullable despite its 0.0 default, so it needs the same flag as the
        // nested objects.
        videoDuration.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(it)
            }
        }
        // No flag here, because writeParcelable handles null. It is read back into the
        // trailerVideoUri local.
        dest.writeParcelable(trailerUri, flags)
        trailerVideoBody.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // Null and empty lists stay distinct: null writes only 0, while empty writes 1 then 0.
        generatedCovers.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { cover ->
                    dest.writeParcelable(cover, flags)
                }
            }
        }
        dest.writeParcelable(customCoverUri, flags)
        dest.writeParcelable(selectedThumbnailUri, flags)
        dest.writeParcelable(customCover, flags)
        oldImagesData.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // The Boolean goes out as 1 or 0, and createFromParcel turns it back with != 0.
        dest.writeInt(if (isFromMediaCloud) 1 else 0)
        dest.writeString(mediaCloudFileId)
    }
}
