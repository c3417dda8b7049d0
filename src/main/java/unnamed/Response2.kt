/*
 * Holds video response fields; each property defaults to null, zero, false or empty.
 */
package unnamed

import com.valvodor.loyalfanscreator.medialib.model.VideoSideData

data class Response2(
    val videoUrl: String? = null,
    val duration: Int = 0,
    val generatedCovers: List<String> = emptyList(),
    val videoSideData: VideoSideData? = null,
    val videoProcessing: Boolean = false
)
