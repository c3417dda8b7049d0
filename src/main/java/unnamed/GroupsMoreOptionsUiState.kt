package unnamed

/**
 * Whether the group's more-options menu shows.
 */
data class GroupsMoreOptionsUiState(val isVisible: Boolean = false)
