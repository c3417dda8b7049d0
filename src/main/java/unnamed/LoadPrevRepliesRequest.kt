/*
 * Comment event that asks for earlier replies of one comment; equality and hash depend only on
 * commentId, and toString prints OnLoadPrevReplies.
 */
package unnamed

class LoadPrevRepliesRequest(val commentId: String) : CommentEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadPrevRepliesRequest) return false

        if (commentId != other.commentId) return false

        return true
    }

    override fun hashCode(): Int {
        return commentId.hashCode()
    }

    override fun toString(): String {
        return "OnLoadPrevReplies(commentId=$commentId)"
    }
}
