package unnamed

import com.valvodor.loyalfanscreator.medialib.model.VideoGeneratedPreviewResponse
import com.valvodor.loyalfanscreator.medialib.model.VideoSideData

/**
 * A processed video's previews (MultiFunction kind 26); while the video is still processing every
 * field keeps its default.
 */
data class GeneratedPreviewsState(
    val videoUrl: String = "",
    val duration: Int = 0,
    val generatedPreviews: List<VideoGeneratedPreviewResponse> = emptyList(),
    val videoSideData: VideoSideData? = null
)
