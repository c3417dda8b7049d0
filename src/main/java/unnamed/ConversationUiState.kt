package unnamed

/**
 * State of the messages pin-groups screen: the user lists, their ordering and search, the pin
 * selection dialog and reorder mode (savedGroups keeps the order from before it), and the groups
 * pinned to the messages (the messages list reloads when shouldUpdateMessages is set).
 */
data class ConversationUiState(
    val isReordering: Boolean = false,
    val savedGroups: List<UserListUiState>? = null,
    val groups: List<UserListUiState> = emptyList(),
    val unreadMessages: Long = 0L,
    val disableMessaging: Boolean = false,
    val isLoading: Boolean = false,
    val showPinGroupDialog: Boolean = false,
    val record: ConversationRecord = ConversationRecord(),
    val preservedGroupId: Int? = null,
    val selectedGroups: List<Any> = emptyList(),
    val showLiveBadge: Boolean = false,
    val pinnedGroups: List<UserListUiState> = emptyList(),
    val shouldUpdateMessages: Boolean = false,
    val lastMessageUpdateTime: Long = 0L,
    val showCreateDialog: Boolean = false,
    val lastUpdated: Long = 0L,
)
