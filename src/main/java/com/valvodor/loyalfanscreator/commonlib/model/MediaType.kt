/*
 * Groups string constants for media kinds in a companion object, so code can use them as
 * MediaType.X without an instance. Each original variant is a separate value from plain audio or
 * video.
 */
package com.valvodor.loyalfanscreator.commonlib.model

interface MediaType {
    companion object {
        const val AUDIO_ORIGINAL_MEDIA_TYPE: String = "audio_original"
        const val VIDEO_ORIGINAL_MEDIA_TYPE: String = "video_original"
        const val AUDIO_MEDIA_TYPE: String = "audio"
        const val VIDEO_MEDIA_TYPE: String = "video"
        const val IMAGE_MEDIA_TYPE: String = "image"
        const val GIF_MEDIA_TYPE: String = "gif"
        const val SVG_MEDIA_TYPE: String = "svg"
        const val TEXT_MEDIA_TYPE: String = "text"
        const val EMPTY_MEDIA_TYPE: String = ""
        const val MEDIA_CLOUD_MEDIA_TYPE: String = "fs_file"
    }
}
