package unnamed

/**
 * The timeline's highlights row: a tap on a highlight opens it with its stories, the new-highlight tile
 * opens add-to-highlights.
 */
class HighlightsCallbacks(private val listener: ClientCallback) {
    fun onHighlightClick(item: HighlightItemBase) {
        when (item) {
            is HighlightItem -> listener.onMessage(item.id, item.highlightCoverUrl, item.title, ArrayList(item.highlightStories))
            else -> listener.onClosed()
        }
    }
}
