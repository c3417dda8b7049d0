/*
 * Groups a video's custom cover, its generated cover options and its duration.
 */
package unnamed

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudVideoPreviewCover

data class MediaCloudVideoData(
    val customCover: MediaCloudVideoPreviewCover,
    val generatedCovers: ArrayList<*>,
    val duration: Double
)
