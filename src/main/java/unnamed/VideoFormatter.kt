package unnamed

import android.content.Context
import android.content.Intent
import com.valvodor.loyalfanscreator.liverecordedvideoslib.model.LiveRecordedVideo
import com.valvodor.loyalfanscreator.model.view.download.DownloadMediaData
import com.valvodor.loyalfanscreator.service.DownloadMediaContentService

/**
 * The recorded-videos list's helper over the app context: its texts, and the download of a
 * recording, which goes to the download service by the recording's download token.
 */
class VideoFormatter(@JvmField val context: Context) {

    fun send(video: LiveRecordedVideo) {
        val data = DownloadMediaData(video.uid, "video_original", video.downloadToken)
        context.startService(
            Intent(context, DownloadMediaContentService::class.java)
                .putExtra("dmcs.downloadMediaContent.key", data)
        )
    }
}
