package unnamed

/**
 * An own message's media gallery being swiped (MessageViewHolder, kind 0): while a bundle of more
 * than one medium is swiped, the message list doesn't scroll; the release lets it scroll again.
 */
class GalleryScrollListener(
    private val holder: MessageViewHolder,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(swiping: Boolean) {
        holder.listener.setScrollingEnabled(swiping)
    }
}
