/*
 * Holds one post media object, with optional nested downloadable audio metadata.
 */
package com.valvodor.loyalfanscreator.model.view.timeline

/**
 * Preview duration is a nullable string, while duration is an integer that defaults to zero.
 */
data class PostModelObjectResult(
    val id: String = "",
    val url: String = "",
    val audioPreview: String? = null,
    val audioCover: String? = null,
    val coverColor: String? = null,
    val downloadableAudioMeta: DownloadableAudioMetaResult? = null,
    val duration: Int = 0,
    val mimeType: String = "",
    val previewDuration: String? = null
)
