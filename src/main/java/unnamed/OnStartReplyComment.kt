/*
 * Comment event that starts a reply to the carried comment.
 */
package unnamed

data class OnStartReplyComment(val comment: PostCommentModel) : CommentEvent
