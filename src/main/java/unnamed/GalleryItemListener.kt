package unnamed

import com.valvodor.loyalfanscreator.data.database.entity.Message

/**
 * The tap on an own message's media gallery (MessageViewHolder, kind 0): the conversation's media
 * gallery opens on the tapped medium of the message's bundle.
 */
class GalleryItemListener(
    private val holder: MessageViewHolder,
    private val message: Message,
    private val kind: Int
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        holder.listener.openMediaGallery(index, message.media ?: emptyList())
    }
}
