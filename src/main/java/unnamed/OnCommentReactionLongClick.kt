/*
 * A CommentEvent carrying the id of the comment whose reaction was long-clicked.
 */
package unnamed

data class OnCommentReactionLongClick(val commentId: String) : CommentEvent
