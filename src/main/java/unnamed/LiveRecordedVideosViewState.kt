/*
 * Mutable view state for a paged list of recorded live videos, with loading, empty-result, sort,
 * order and post filters.
 */
package unnamed

data class LiveRecordedVideosViewState (
    var recordedVideosList: List<LiveRecordedVideoModel> ,
    var noVideosFound: Boolean ,
    var isLoading: Boolean ,
    var nextPageIndex: Int ,
    var sortFilter: SortField,
    var orderFilter: SortOrder,
    var postFilter: OptionalStatus?,
)
