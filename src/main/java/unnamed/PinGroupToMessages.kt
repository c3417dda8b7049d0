/*
 * Event whose only value is one UserListUiState, named group.
 */
package unnamed

data class PinGroupToMessages(
    val group: UserListUiState,
) : BaseEvent()
