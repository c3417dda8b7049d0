package unnamed

/** One level of the goal being edited in GoLiveCreateGoalFragment: its description and its price in credits. */
data class LiveGoalItem(
    var text: String? = null,
    var price: Float = 0f,
)
