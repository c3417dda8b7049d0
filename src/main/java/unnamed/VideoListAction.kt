package unnamed

/**
 * Puts a loaded list into a screen's state: [items] become the covers of a highlight-cover state.
 */
class VideoListAction(
    @JvmField val items: List<Any?>,
    @JvmField val viewModel: Any,
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any) {
        (state as HighlightCoverState).covers = items as List<HighlightCoverItem>
    }
}
