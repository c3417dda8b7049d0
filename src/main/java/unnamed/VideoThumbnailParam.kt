/*
 * Pairs a thumbnail Uri with a video file name. Both the hash and the text form put the file name
 * first.
 */
package unnamed

import android.net.Uri

data class VideoThumbnailParam(
    val thumbnailUri: Uri,
    val videoFileName: String
) {
    override fun hashCode(): Int {
        return videoFileName.hashCode() * 31 + thumbnailUri.hashCode()
    }

    override fun toString(): String {
        return "Param(videoFileName=$videoFileName, thumbnailUri=$thumbnailUri)"
    }
}
