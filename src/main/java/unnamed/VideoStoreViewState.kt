package unnamed

/**
 * copy() is shallow, so copies share one mutable video store list.
 */
data class VideoStoreViewState(
    var videoStoreList: MutableList<VideoStore>,
    var isLoading: Boolean,
    var nextPageIndex: Int
)
