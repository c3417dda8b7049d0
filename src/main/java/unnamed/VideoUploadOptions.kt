package unnamed

import android.net.Uri

/** A video file to store for a post ([uri]); [compress] asks for it compressed first. */
data class VideoUploadOptions(val compress: Boolean, val uri: Uri)
