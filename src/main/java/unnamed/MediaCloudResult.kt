package unnamed

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile

/**
 * The outcome of one upload to the media cloud: whether it succeeded, the file the cloud holds for
 * it (the one it already had when [file] was found there), and the folder it went into.
 */
data class MediaCloudResult(
    val success: Boolean,
    val file: MediaCloudFile?,
    val folderId: String?
)
