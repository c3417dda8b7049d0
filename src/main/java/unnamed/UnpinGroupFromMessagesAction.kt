/*
 * Event carrying the user list group to unpin from messages.
 */
package unnamed

data class UnpinGroupFromMessagesAction(val group: UserListUiState) : BaseEvent()
{
    override fun toString(): String = "UnpinGroupFromMessages(group=$group)"
}
