package unnamed

/** The user lists (groups) were loaded. */
data class ConversationsListLoaded(val groups: List<UserListUiState>) : BaseEvent()
