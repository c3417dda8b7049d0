package unnamed

/**
 * Defaults give the state before any user is selected, with "no_user_id" as the placeholder.
 */
data class UserCustomGroupUiState(
  val selectedUserId: String = "no_user_id",
  val selectedUserGroups: List<Long> = emptyList(),
  val userGroups: List<CustomGroup> = emptyList(),
  val refreshTrigger: Long = 0L,
  val currentGroupId: Int? = null,
  val removedUserFromCurrentGroup: String? = null,
  val addedUserToCurrentGroup: String? = null,
  val showCreateNewGroupDialog: Boolean = false,
  val isCreatingGroup: Boolean = false,
  val showAddUserToGroupDialog: Boolean = false,
  val removeGroupItem: RemoveGroupItem = RemoveGroupItem(0L, null)
)
