/*
 * Comment event that carries one comment id, printed under the OnCommentReactionsClicked label.
 */
package unnamed

data class CommentReactionsClicked(val commentId: String): CommentEvent {
    override fun toString(): String = "OnCommentReactionsClicked(commentId=$commentId)"
}
