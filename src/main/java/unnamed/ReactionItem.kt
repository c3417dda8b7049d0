package unnamed

/**
 * One row of the reactions sheet: who reacted and the icon of the reaction.
 */
data class ReactionItem(
    val id: String,
    val displayName: String,
    val userSlug: String?,
    val profileUrl: String?,
    val resId: Int,
)
