/*
 * Marks a row that loads earlier replies of one parent comment, keyed by that parent id.
 */
package unnamed

data class LoadPrevReplies(val parentId: String, val isLoading: Boolean) : CommentKey {
    override val key: String get() = "load_prev_replies_$parentId"
}
