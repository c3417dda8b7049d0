package unnamed

import android.os.Parcelable
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse
import kotlinx.parcelize.Parcelize

/**
 * One medium of a message's media bundle as the bundle gallery shows it: its type ("image", "video", "gif",
 * "audio"), by which the gallery counts the bundle's media and places the shown one.
 */
@Parcelize
data class MediaBundle(val userType: String) : Parcelable

/** A message's medium as a media bundle entry of the gallery. */
fun MessageMediaResponse.toMedia(): MediaBundle = MediaBundle(mediaType)
