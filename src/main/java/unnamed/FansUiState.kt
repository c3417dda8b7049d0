/*
 * Immutable state for a list of user groups with search, paging and ordering; its defaults
 * describe the first load: loading on, no groups, nextPageIndex at -1.
 */
package unnamed

data class FansUiState(
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val userGroups: List<UserListUiState> = emptyList(),
    val searchUserGroups: List<UserListUiState> = emptyList(),
    val nextPageIndex: Int = -1,
    val createGroupUiState: CreateGroupUiState = CreateGroupUiState(false, false),
    val showSearchBar: Boolean = false,
    val searchInput: String = "",
    val orderingUiState: ConversationRecord = ConversationRecord(),
    val isCustomOrder: Boolean = false,
    val originalUserGroupsOrder: List<UserListUiState>? = null,
)
