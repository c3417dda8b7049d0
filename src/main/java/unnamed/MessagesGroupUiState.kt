package unnamed

/**
 * Equality compares list contents.
 */
data class MessagesGroupUiState(
    val userGroups: List<GroupUiState>
)
