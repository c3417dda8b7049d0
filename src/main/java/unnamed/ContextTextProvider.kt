/*
 * Turns raw values into display text through the held context: audience codes become string
 * resources, counts become plural resources, and a static helper formats timestamps with a fixed
 * day-month-year pattern.
 */
package unnamed

import android.content.Context
import com.valvodor.loyalfanscreator.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ContextTextProvider(
    val context: Context
) {
    fun getAudienceLabel(audienceType: String?): String? {
        // Only the exact codes FOLLOWER and SUBSCRIBER get a label; null or any other code returns
        // null.
        when (audienceType) {
            "FOLLOWER" -> return context.getString(R.string.followers_text)
            "SUBSCRIBER" -> return context.getString(R.string.subscribers_text)
            else -> return null
        }
    }

    fun getSelectedVideosText(count: Int): String {
        if (count == 0) {
            return context.getString(R.string.select_videos_video_store_text)
        }
        return context.getResources().getQuantityString(R.plurals.videos_selected, count, count)
    }

    companion object {
        @JvmStatic
        fun formatDateTime(timeStamp: LocalDateTime?): String? {
            if (timeStamp != null) {
                return DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm").format(timeStamp)
            }
            return null
        }
    }
}
