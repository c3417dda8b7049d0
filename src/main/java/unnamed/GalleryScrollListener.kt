package unnamed

import com.valvodor.loyalfanscreator.postlib.model.CrawlData

/**
 * An own message's listeners (MessageViewHolder). Kind 0, its media gallery being swiped: while a
 * bundle of more than one medium is swiped, the message list doesn't scroll; the release lets it
 * scroll again. Kind 1, its crawl card tapped: the card's link opens (MessageActionHandler's
 * copyToClipboard starts a view of the address).
 */
class GalleryScrollListener(
    private val holder: MessageViewHolder,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> holder.listener.copyToClipboard((value as CrawlData).url)
            else -> holder.listener.setScrollingEnabled(value as Boolean)
        }
    }
}
