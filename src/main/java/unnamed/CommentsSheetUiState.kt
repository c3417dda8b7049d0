/*
 * Holds one immutable snapshot of a comments sheet: the loaded comments and their page tokens, the
 * draft text and send flag, the edit and reply targets, which action, confirmation or reaction
 * overlay is open, and per-comment id sets for expanded and loading replies. Every field has a
 * default, so a no-argument instance has nothing loaded, no open overlay, empty reply sets and
 * zero counters.
 */
package unnamed

data class CommentsSheetUiState(
    val isLoading: Boolean = false,
    val comments: List<PostCommentModel> = emptyList(),
    val commentsDisabled: Boolean = false,
    val commentsNextPageToken: String? = null,
    val commentsPrevPageToken: String? = null,
    val isLoadingMore: Boolean = false,
    val isLoadingPrev: Boolean = false,
    val commentText: String = "",
    val isSendingComment: Boolean = false,
    val currentUserAvatar: String = "",
    val currentUserName: String = "",
    val editingComment: String? = null,
    val editingCommentId: String? = null,
    val replyingToComment: PostCommentModel? = null,
    val showCommentActions: PostCommentModel? = null,
    val showCommentActionsIsReply: Boolean = false,
    val showDeleteCommentConfirmation: String? = null,
    val showCommentReactionsPopup: String? = null,
    val showCommentReactionsSheet: String? = null,
    val expandedCommentReplies: Set<String> = emptySet(),
    val loadingCommentReplies: Set<String> = emptySet(),
    val loadingMoreReplies: Set<String> = emptySet(),
    val loadingPrevReplies: Set<String> = emptySet(),
    val commentCountDelta: Int = 0,
    val userActionVersion: Int = 0
)
