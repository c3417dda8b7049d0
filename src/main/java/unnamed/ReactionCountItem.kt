package unnamed

/**
 * How many reactions of one type a post has, with the type's icon.
 */
data class ReactionCountItem(val type: String, val count: Int, val resId: Int)
