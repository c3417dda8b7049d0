/*
 * Carries a comment's id and the reaction picked for it as a comment event.
 */
package unnamed

data class OnCommentReactionSelected(
    val commentId: String,
    val reaction: String
) : CommentEvent
