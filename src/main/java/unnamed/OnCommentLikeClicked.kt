package unnamed

/**
 * User clicked like on a comment.
 */
data class OnCommentLikeClicked(val commentId: String) : CommentEvent
