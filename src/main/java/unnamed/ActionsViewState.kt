package unnamed

/** The conversation menu's "Actions" section: whether its actions show, and their texts. */
data class ActionsViewState(
    val isVisible: Boolean,
    val title: String?,
    val description: String?,
    val linkText: String?,
)
