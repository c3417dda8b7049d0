/*
 * One page of reaction states, plus a nullable token for paging.
 */
package unnamed

data class PostReactionsList(
    val reactions: List<ReactionState>,
    val nextPageToken: String?,
)
