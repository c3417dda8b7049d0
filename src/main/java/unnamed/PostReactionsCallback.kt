/*
 * Routes one observed value to PostReactionsBottomSheet by kind. Kind 0 takes the selected
 * SlidingTabItem, filters by its key (or "All" when it is null), clears the selected reaction and
 * reloads. Kind 1 toggles the skeleton, and any other kind replaces the adapter items.
 */
package unnamed

import com.valvodor.loyalfanscreator.viewmodel.timeline.PostReactionsViewModel

class PostReactionsCallback(
    private val fragment: PostReactionsBottomSheet,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as SlidingTabItem?
                val viewModel: PostReactionsViewModel = fragment.viewModel
                viewModel.reactionFilter = item?.uniqueKey?.toString() ?: "All"
                viewModel.selectedReaction = null
                viewModel.loadReactions()
            }

            1 -> {
                val loading = value as Boolean
                val skeleton = fragment.skeleton
                if (loading) {
                    skeleton.showSkeleton()
                } else {
                    skeleton.showOriginal()
                }
            }

            else -> {
                val list = value as List<*>
                fragment.reactionsAdapter.updateItems(list)
                // Clearing this after the items arrive lets the sheet request the next page again.
                fragment.isLoadingMore = false
            }
        }
    }
}
