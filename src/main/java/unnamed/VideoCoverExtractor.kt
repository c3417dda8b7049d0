/*
 * Reads a video's duration, width, height and rotation with MediaMetadataRetriever. It hands
 * width, height, rotation and a derived orientation to a StateHolder on the main thread. The
 * source is opened with the request headers when its URI scheme starts with "http", and through
 * the Context otherwise. When the source cannot be opened, the duration is missing or not
 * positive, or an exception is thrown while reading, the code logs and calls onResult instead of
 * the callback. The retriever is released in every case.
 */
package unnamed

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION
import android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

class VideoCoverExtractor(private val videoUrl: String,
                               private val headers: HashMap<String, String>,
                               private val context: Context,
                               private val onResult: () -> Unit,
                               private val callback: StateHolder<Output>) {

    /**
     * Width and height are the values reported by the retriever, or 1280 and 720 when those are
     * missing. Orientation is derived from these two values alone.
     */
    data class Output(
        val width: Int,
        val height: Int,
        val rotation: Int,
        val orientation: Orientation
    )

    /**
     * The metadata reads run on the caller's dispatcher. Only the result delivery switches to
     * Main.
     */
    suspend fun extract() {
        val mediaMetaDataRetriever = MediaMetadataRetriever()
        try {
            val videoUri = Uri.parse(videoUrl)
            try {
                // Remote sources need the request headers, local ones are opened through the context
                if (videoUri.scheme?.startsWith("http") == true) {
                    mediaMetaDataRetriever.setDataSource(videoUri.toString(), headers)
                } else {
                    mediaMetaDataRetriever.setDataSource(context, videoUri)
                }
            } catch (exception: Exception) {
                Logger.Default.error(exception, "Pick video cover - failed to set data source")
                withContext(Dispatchers.Main) { onResult() }
                // Returning inside the outer try still runs the finally block, so the retriever is
                // released on this path too.
                return
            }
            val durationMillis = mediaMetaDataRetriever.extractMetadata(METADATA_KEY_DURATION)
            // A duration of zero goes to the warning branch. A non-numeric value makes toLong
            // throw, which the outer catch turns into onResult.
            if (durationMillis != null && durationMillis.toLong() > 0L) {
                val width = mediaMetaDataRetriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 1280
                val height = mediaMetaDataRetriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 720
                val rotation = mediaMetaDataRetriever.extractMetadata(METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: 0
                // Rotation is not taken into account here, and a square frame counts as PORTRAIT.
                // For example, 1920x1080 gives LANDSCAPE and 1080x1920 gives PORTRAIT.
                val orientation = if (width > height) Orientation.LANDSCAPE else Orientation.PORTRAIT
                withContext(Dispatchers.Main) {
                    callback.onValue(Output(width, height, rotation, orientation))
                }
            } else {
                Logger.Default.warn("Pick video cover - invalid or missing video duration: $durationMillis")
                withContext(Dispatchers.Main) { onResult() }
            }
        } catch (exception: Exception) {
            Logger.Default.error(exception, "Pick video cover - unexpected error")
            withContext(Dispatchers.Main) { onResult() }
        } finally {
            try {
                // Release has its own try, so a failing release is only logged and does not escape
                // extract.
                mediaMetaDataRetriever.release()
            } catch (exception: Exception) {
                Logger.Default.error(exception, "Pick video cover - failed to release MediaMetadataRetriever")
            }
        }
    }
}
