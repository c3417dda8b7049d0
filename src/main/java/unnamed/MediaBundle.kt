package unnamed

import android.os.Parcelable
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse
import kotlinx.parcelize.Parcelize

/**
 * One medium of a message's media bundle as the bundle gallery shows it: its type ("image", "video", "gif",
 * "audio"), by which the gallery counts the bundle's media and places the shown one, the medium's own [url]
 * and the still ([coverUrl]) its page shows for a video or an audio; a picked medium of the composer also
 * carries its [duration] and whether it is [locked].
 */
@Parcelize
data class MediaBundle(
    val userType: String,
    val url: String = "",
    val coverUrl: String? = null,
    val duration: Double? = null,
    val locked: Boolean? = null
) : Parcelable

/** A message's medium as a media bundle entry of the gallery. */
fun MessageMediaResponse.toMedia(): MediaBundle = MediaBundle(
    mediaType,
    asset.orEmpty(),
    when (mediaType) {
        "video" -> videoPoster
        "audio" -> audioCover?.mediumUrl
        else -> imageCover
    }
)
