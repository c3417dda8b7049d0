package unnamed

/**
 * A step on a list screen's state; kind picks it. 26: a retry shows the stories list loading again.
 */
class ListAction(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (kind) {
            26 -> (state as SelectStoriesForHighlightViewState).isLoading = true
        }
    }
}
