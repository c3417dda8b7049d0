/*
 * Mutable paging state: loaded stores, a loading flag and the next page index, starting at 0.
 */
package unnamed

data class VideoStoreViewState(
    var videoStoreList: MutableList<VideoStore> = mutableListOf(),
    var isLoading: Boolean = false,
    var nextPageIndex: Int = 0
)
