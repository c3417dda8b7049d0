/*
 * Holds one media item picked for a story: its uri and type, processing status and upload
 * progress, upload result, duration, generated covers and video side data.
 */
package unnamed

import android.net.Uri
import com.valvodor.loyalfanscreator.medialib.model.VideoSideData
import com.valvodor.loyalfanscreator.messagecomposerlib.model.MediaBundleProcessStatus

data class SelectedMediaForStoryModel(
        val uri: Uri? = null,
        val mediaType: String = "",
        val status: MediaBundleProcessStatus = MediaBundleProcessStatus.NONE,
        val uploadProgress: Int = 0,
        val duration: Double? = 0.0,
        val uploadType: String? = "UPL",
        val uploadValue: String? = null,
        val uploadAssetUrl: String? = null,
        val generatedCovers: List<CoverItem>? = null,
        val videoSideData: VideoSideData? = null
) {
    companion object {
        /**
         * Every default applies, giving a null uri, status NONE and zero progress.
         */
        val EMPTY = SelectedMediaForStoryModel()
    }
}
