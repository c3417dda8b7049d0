/*
 * Carries the id and slug of an audio item as a preload request.
 */
package unnamed

data class OnAudioClick(
    val id: String,
    val slug: String
): PreloadRequest
