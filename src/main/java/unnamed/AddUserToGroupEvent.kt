/*
 * Event that carries a user id and the target group's list UI state.
 */
package unnamed

data class AddUserToGroupEvent(
    val userId: String,
    val group: UserListUiState
) : UserEvent()
