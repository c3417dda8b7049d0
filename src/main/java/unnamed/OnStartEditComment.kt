/*
 * A CommentEvent that carries one comment; being a data class, two events with equal comments
 * compare equal.
 */
package unnamed

data class OnStartEditComment(val comment: PostCommentModel) : CommentEvent
