package unnamed

/**
 * Composite key for comments that can be top-level or replies
 */
data class CommentReplyKey(
    val comment: PostCommentModel,
    val isReply: Boolean,
    val parentId: String?
) : CommentKey {
    /**
     * Reply keys embed the parent id, e.g. reply_p1_c2; a null parent gives reply_null_c2.
     */
    override val key: String
        get() = if (isReply) "reply_${parentId}_${comment.commentId}" else comment.commentId

    override fun toString(): String = "Comment(comment=$comment, isReply=$isReply, parentId=$parentId)"
}
