package unnamed

/**
 * One page of the creator's user lists (MultiFunction kind 15); the pin-groups screen reads lists.
 */
data class UserListsPage(
    val lists: List<UserListUiState>,
    val nextPage: Int
)
