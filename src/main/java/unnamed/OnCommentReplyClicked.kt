/*
 * Comment event carrying the id of the comment whose reply was clicked.
 */
package unnamed

data class OnCommentReplyClicked(
    val commentId: String,
) : CommentEvent
