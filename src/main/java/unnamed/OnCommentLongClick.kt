/*
 * Event carrying a long-pressed comment and whether that comment is a reply.
 */
package unnamed

data class OnCommentLongClick(val comment: PostCommentModel, val isReply: Boolean) : CommentEvent
