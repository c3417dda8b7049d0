/*
 * A CommentEvent carrying one PostCommentModel; equality compares that comment.
 */
package unnamed

data class OnCommentImageClicked(
    val comment: PostCommentModel,
) : CommentEvent
