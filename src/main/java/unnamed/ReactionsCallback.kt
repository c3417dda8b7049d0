package unnamed

import com.valvodor.loyalfanscreator.viewmodel.timeline.PostReactionsViewModel

/**
 * Takes the answers of the post reactions view model's loads; kind picks which:
 * 2 a loaded page, whose reactions are added to the list and whose next page token is kept; 3 a failed
 * load. Either ends the loading.
 */
class ReactionsCallback(
    private val viewModel: PostReactionsViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (kind == 2) {
            val page = result as PostReactionsPage
            // An empty token, like none, means no page follows.
            viewModel.nextCursor = page.nextPageToken?.takeIf { it.isNotEmpty() }
            viewModel.appendReactions(page.reactions)
        }
        viewModel.setLoading(false)
    }
}
