/*
 * A comment event that carries the comment's new text.
 */
package unnamed

data class OnCommentTextChanged(val text: String) : CommentEvent
