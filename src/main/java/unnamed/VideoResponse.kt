/*
 * Holds a video's URL, duration, generated covers, side data and processing flag, each defaulting
 * to null, zero, empty or false.
 */
package unnamed

import com.valvodor.loyalfanscreator.medialib.model.VideoSideData

data class VideoResponse(
    val videoUrl: String? = null,
    val duration: Int = 0,
    val generatedCovers: List<Any> = emptyList(),
    val videoSideData: VideoSideData? = null,
    val videoProcessing: Boolean = false
) {
    /**
     * Labels the output "Response" rather than with the class name a data class prints by default.
     */
    override fun toString(): String {
        return "Response(videoUrl=$videoUrl, duration=$duration, generatedCovers=$generatedCovers, " +
                "videoSideData=$videoSideData, videoProcessing=$videoProcessing)"
    }
}
