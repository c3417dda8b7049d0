package unnamed

// User selected a reaction.
data class OnReactionSelected(
    val reaction: String,
) : ReactionEvent
