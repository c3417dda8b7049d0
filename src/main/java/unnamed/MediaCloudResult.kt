package unnamed

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile

/**
 * The outcome of one upload to the media cloud: whether it succeeded, the file the cloud already
 * held for it (null when the upload was stored as a new file), and the folder it went into.
 */
data class MediaCloudResult(
    val success: Boolean,
    val file: MediaCloudFile?,
    val folderId: String?
)
