package unnamed

import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageMediaResponse
import com.valvodor.loyalfanscreator.conversationmedialib.response.MessageResponse

/**
 * One medium of a conversation's media grid (MultiItemViewHolder's media row): its type, the picture
 * shown for it (a GIF's own animation in [gifUrl]), its duration ("" for none) and its price tag:
 * [isLocked] is null for a free message, else whether the medium is still locked.
 */
data class MediaBundleItem(
    val mediaId: String,
    val mediaType: String,
    val previewUrl: String?,
    val gifUrl: String?,
    val duration: String,
    val isLocked: Boolean?,
    val price: Double?
) : ListItem(mediaId) {

    companion object {
        /** The media of the listed messages, in the messages' order, one row a medium. */
        fun fromMessages(messages: List<Any?>): List<MediaBundleItem> =
            messages.filterIsInstance<MessageResponse>().flatMap { message ->
                message.media.orEmpty().map { of(message, it) }
            }

        private fun of(message: MessageResponse, media: MessageMediaResponse): MediaBundleItem {
            val preview = when (media.mediaType) {
                "video" -> media.videoPoster
                "gif" -> media.gifCoverUrl
                else -> media.imageCover
            }.takeUnless { it.isNullOrEmpty() } ?: media.asset
            val seconds = media.duration?.toInt()
            val duration = if (seconds == null || seconds <= 0) "" else "%d:%02d".format(seconds / 60, seconds % 60)
            val isLocked = if (message.price == null) null else media.isLocked
            return MediaBundleItem(message.mId + ":" + media.index, media.mediaType, preview, media.asset, duration, isLocked, message.price)
        }
    }
}
