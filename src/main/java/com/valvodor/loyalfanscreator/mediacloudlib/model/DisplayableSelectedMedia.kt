/*
 * Holds one selected media item with its upload state, uploaded message body, optional trailer and
 * cover data, and media-cloud origin, and can be passed between Android components as a
 * Parcelable.
 */
package com.valvodor.loyalfanscreator.mediacloudlib.model

import android.net.Uri
import android.os.Parcelable
import com.valvodor.loyalfanscreator.medialib.model.MediaMessageBody
import com.valvodor.loyalfanscreator.medialib.model.ScheduledEventImage
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisplayableSelectedMedia(
    val uri: Uri,
    var uploaded: Boolean = false,
    var uploadProgress : Int = 0,
    var mediaMessageBody: MediaMessageBody? = null,
    var profileImageUrl : String? = null,

    val videoDuration: Double? = 0.0,

    var trailerUri : Uri? = null,
    //hold uploaded video trailer
    var trailerVideoBody: MediaMessageBody? = null,
    var generatedCovers: List<MediaCloudVideoPreviewCover>? = null,
    var customCoverUri : Uri? = null,

    var selectedThumbnailUri: Uri? = null,

    var customCover: MediaCloudVideoPreviewCover? = null,

    var oldImagesData: ScheduledEventImage? = null,

    var isFromMediaCloud: Boolean = false,
    var mediaCloudFileId: String? = null
) : Parcelable {

    /**
     * Compares only uri, upload state, progress, message body and profile image URL, so
     * differences in trailer, cover, duration or media-cloud fields are ignored, unlike the
     * generated equals.
     */
    fun isSameContent(other: DisplayableSelectedMedia) =
        this.uri == other.uri &&
                this.uploaded == other.uploaded &&
                this.uploadProgress == other.uploadProgress &&
                this.mediaMessageBody == other.mediaMessageBody &&
                this.profileImageUrl == other.profileImageUrl
}
