/*
 * A user event that carries the target user's id and the group's UI state.
 */
package unnamed

data class RemoveUserFromGroupEvent(val userId: String, val group: UserListUiState) :
    UserEvent()
