package unnamed

/**
 * Elements read back as Any?, and equality compares list contents.
 */
data class MessagesGroupUiState(
    val userGroups: List<*>
)
