/*
 * Holds one page of comments, tokens for the neighbouring pages, and a disabled flag.
 */
package unnamed

data class CommentsList (
        val comments: List<Any>,
        val nextPageToken: String?,
        val prevPageToken: String?,
        val commentsDisabled: Boolean
)
