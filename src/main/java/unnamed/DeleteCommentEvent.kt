/*
 * A comment event asking to delete one comment. Two events are equal, and hash alike, exactly when
 * their commentId strings match.
 */
package unnamed

class DeleteCommentEvent(
    val commentId: String,
) : CommentEvent {
    override fun equals(other: Any?): Boolean {
        var isEqual: Boolean
        if (this !== other) {
            if (other !is DeleteCommentEvent) {
                return false
            }
            isEqual = commentId == other.commentId
        } else {
            isEqual = true
        }
        return isEqual
    }

    override fun hashCode(): Int = commentId.hashCode()

    override fun toString(): String = "OnDeleteComment(commentId=$commentId)"
}
