package unnamed

import android.net.Uri
import java.net.URLConnection

/**
 * A file picked for the media cloud, as the upload worker receives it (the keyMediaData list): its
 * uri and its media type ("image", "video", "audio", "gif"; "empty_media_type" for a file the cloud
 * holds no type for, with [errorMessage] the text to show for it, 0 for the generic one).
 */
data class MediaItemResult(val uri: Uri, val mediaType: String, val errorMessage: Int = 0) {
    companion object {
        /** The item for a picked [uri] of MIME type [mime] (guessed from the file's name when null). */
        fun of(uri: Uri, mime: String?): MediaItemResult {
            val type = mime ?: URLConnection.guessContentTypeFromName(uri.lastPathSegment ?: "") ?: ""
            return MediaItemResult(uri, when {
                type == "image/gif" -> "gif"
                type.startsWith("image/") -> "image"
                type.startsWith("video/") -> "video"
                type.startsWith("audio/") -> "audio"
                else -> "empty_media_type"
            })
        }
    }
}
