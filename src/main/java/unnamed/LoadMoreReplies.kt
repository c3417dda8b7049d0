/*
 * Comment-list item whose key is built from the parent id.
 */
package unnamed

data class LoadMoreReplies(val parentId: String, val isLoading: Boolean) : CommentKey {
    override val key: String
        get() = "load_more_replies_$parentId"
}
