/*
 * Models the media a user has picked for a new post, with one Parcelize data subclass per kind:
 * video, audio, image and GIF. Each subclass redeclares the shared upload fields as its own
 * constructor properties and passes the same values to the sealed base. Code can therefore read
 * upload state through the base type, while Parcelize writes only the subclass's constructor
 * properties. Upload progress, the returned media id and the uploaded flag are vars, so callers
 * update them in place.
 */
package com.valvodor.loyalfanscreator.model.view.post

import android.net.Uri
import android.os.Parcelable
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover
import com.valvodor.loyalfanscreator.model.body.post.AudioPost
import com.valvodor.loyalfanscreator.model.body.post.VideoPost
import kotlinx.parcelize.Parcelize

/**
 * The base's backing fields are marked transient and are shadowed by each subclass override, so
 * they keep only the values given at construction. Only the video kind passes and overrides
 * isFromRecordedVideos. For audio, image and GIF the base default applies, the value is not
 * written to the parcel, and it reads false after restore.
 */
sealed class CreatePostMediaSelected(
    @Transient open val mediaUri: Uri,
    @Transient open var uploaded: Boolean = false,
    @Transient open var uploadProgress: Int = 0,
    @Transient open var mediaId: String? = null,
    @Transient open var isFromMediaCloud: Boolean = false,
    @Transient open var isFromRecordedVideos: Boolean = false,
) : Parcelable {

    /**
     * As a data class, its equals and hashCode include mutable fields such as uploadProgress. An
     * instance therefore stops equalling a copy taken before an update, and its hash changes.
     */
    @Parcelize
    data class VideoMediaSelected(
        override val mediaUri: Uri,
        override var uploaded: Boolean = false,
        override var uploadProgress: Int = 0,
        override var mediaId: String? = null,
        val videoDuration: Double? = 0.0,
        var videoFileName: String? = null,
        var customCoverUri: Uri? = null,
        var customCover: MediaCloudVideoPreviewCover? = null,
        var selectedThumbnailUri: Uri? = null,
        var generatedCovers: List<MediaCloudVideoPreviewCover>? = null,
        var trailerUri: Uri? = null,
        var trailerFileName: VideoPost? = null,
        override var isFromMediaCloud: Boolean = false,
        override var isFromRecordedVideos: Boolean = false,
    ) : CreatePostMediaSelected(
        mediaUri,
        uploaded,
        uploadProgress,
        mediaId,
        isFromMediaCloud,
        isFromRecordedVideos
    )

    /**
     * Here mediaUri is a var, so unlike the other kinds it can be reassigned after construction.
     * The preview and cover each have their own Uri, upload object and status flags, tracked apart
     * from the main file.
     */
    @Parcelize
    data class AudioMediaSelected(
        override var mediaUri: Uri,
        override var uploaded: Boolean = false,
        override var uploadProgress: Int = 0,
        override var mediaId: String? = null,
        var profileImageUrl: String? = null,
        var audioFileName: String? = null,
        var audioMimeType: String? = null,
        override var isFromMediaCloud: Boolean = false,
        var processing: Boolean = false,

        var audioPreviewUri: Uri? = null,
        var audioPreview: AudioPost? = null,
        var audioPreviewUploaded: Boolean = false,
        var audioPreviewProcessing: Boolean = false,

        var audioCoverUri: Uri? = null,
        var audioCover: AudioPost? = null,

        var audioDuration: Int? = null,

        var audioPrevPreviewUri: Uri? = null,
        var audioPrevCoverUri: Uri? = null,

        var isPostChanged: Boolean = false,
        ) : CreatePostMediaSelected(
        mediaUri,
        uploaded,
        uploadProgress,
        mediaId,
        isFromMediaCloud
    )

    /**
     * Holds only the shared upload fields plus a file name.
     */
    @Parcelize
    data class ImageMediaSelected(
        override val mediaUri: Uri,
        override var uploaded: Boolean = false,
        override var uploadProgress: Int = 0,
        override var mediaId: String? = null,
        var imageFileName: String? = null,
        override var isFromMediaCloud: Boolean = false,
    ) : CreatePostMediaSelected(
        mediaUri,
        uploaded,
        uploadProgress,
        mediaId,
        isFromMediaCloud
    )

    /**
     * Mirrors the image kind field for field, so both carry the same data through a parcel.
     */
    @Parcelize
    data class GifMediaSelected(
        override val mediaUri: Uri,
        override var uploaded: Boolean = false,
        override var uploadProgress: Int = 0,
        override var mediaId: String? = null,
        var gifFileName: String? = null,
        override var isFromMediaCloud: Boolean = false,
    ) : CreatePostMediaSelected(
        mediaUri,
        uploaded,
        uploadProgress,
        mediaId,
        isFromMediaCloud
    )
}
