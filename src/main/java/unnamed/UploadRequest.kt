package unnamed

import android.net.Uri

/**
 * One medium to upload to the media storage: its kind ("image", "gif", "audio" or "video", which
 * picks the uploaded file's extension) and its uri.
 */
data class UploadRequest(val type: String, val uri: Uri?)
