package unnamed

/**
 * A fan's message's media gallery being swiped (MessageListAdapter, kind 0): while a bundle of more
 * than one medium is swiped, the message list doesn't scroll; the release lets it scroll again.
 */
class GalleryScrollListener2(
    private val holder: MediaBundleViewHolder,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(swiping: Boolean) {
        holder.listener.setScrollingEnabled(swiping)
    }
}
