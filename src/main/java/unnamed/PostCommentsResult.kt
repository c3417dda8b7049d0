/*
 * One comments page with neighbouring page tokens; every field is nullable.
 */
package unnamed

data class PostCommentsResult(
    val comments: List<Comment>?,
    val nextPageToken: String?,
    val prevPageToken: String?,
    val commentsDisabled: Boolean?
)
