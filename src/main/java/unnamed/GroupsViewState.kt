/*
 * Pairs a list of UserListUiState with a no-argument click callback.
 */
package unnamed

data class GroupsViewState(
    val groups: List<UserListUiState>,
    val addUserToGroupClickListener: Function0<Unit>,
)
