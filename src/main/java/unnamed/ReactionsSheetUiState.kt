package unnamed

/**
 * The reactions sheet's state: the reactions loaded so far, the count of each reaction type, the
 * post they belong to and their total, and whether the first page or a further one is loading.
 */
data class ReactionsSheetUiState(
    val isLoading: Boolean,
    val reactions: List<ReactionItem>,
    val reactionsSummary: List<ReactionCountItem>,
    val postId: String?,
    val totalCount: Int,
    val isLoadingMore: Boolean,
)
