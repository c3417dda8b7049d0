/*
 * Holds the timeline's rows, paging token, loading flags, post label, search input and selection
 * state, all mutable.
 */
package unnamed

data class TimelineViewState(
    var timelineList: List<CommentRow>?,
    var nextPageToken: String?,
    var isLoading: Boolean,
    var isLoadingBlocking: Boolean,
    var postLabelName: String?,
    var postLabelCount: Int?,
    var searchTimelineInput: String,
    var isTimelineInSelectionMode: Boolean,
    var postsSelectedCount: Int,
)
