/*
 * Mutable state for a story's viewers list, loading and paging.
 */
package unnamed

data class StoryViewersViewState(
    var viewersList: List<ViewerItem>,
    var isLoading: Boolean,
    var nextPageIndex: Int,
    var nrOfViewersText: String,
)
