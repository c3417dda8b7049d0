/*
 * Holds audio metadata; size is kept as a string, unlike the integer duration.
 */
package com.valvodor.loyalfanscreator.model.view.timeline

data class DownloadableAudioMetaResult(
    val duration: Int = 0,
    val format: String = "",
    val size: String = ""
)
