package unnamed

/**
 * A step on a screen's state, picked by kind. 19: the story's video picker starts again from its
 * first page; 20 and 21: it shows a further page loading. 24: the highlight's cover is saved.
 */
class ViewStateAction(
    private val kind: Int,
    private val first: Any? = null,
    private val second: Any? = null,
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (kind) {
            19 -> (state as VideoStoreViewState).apply {
                videoStoreList = mutableListOf()
                nextPageIndex = 1
                isLoading = true
            }
            20, 21 -> (state as VideoStoreViewState).isLoading = true
            24 -> (state as HighlightCoverState).isSaving = false
            else -> throw IllegalArgumentException("ViewStateAction kind $kind")
        }
    }
}
