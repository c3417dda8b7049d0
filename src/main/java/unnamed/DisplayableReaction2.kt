/*
 * Holds one user's reaction as a list item keyed by id, with optional user details and an integer
 * icon value.
 */
package unnamed

data class DisplayableReaction2(
    override val id: String,
    val userName: String?,
    val userSlug: String?,
    val userImageUrl: String?,
    val reactionIcon: Int,

): ListItem(id) {
    override fun toString(): String =
        "DisplayableReaction(id=$id, userName=$userName, userSlug=$userSlug, userImageUrl=$userImageUrl, reactionIcon=$reactionIcon)"
}
