/*
 * Holds the selected user, their group ids, the group list and the create-group and add-user
 * dialog flags as one immutable value.
 */
package unnamed

/**
 * The defaults describe an empty state: placeholder id "no_user_id" and no dialog open.
 */
data class UserCustomGroupUiState(
  val selectedUserId: String = "no_user_id",
  val selectedUserGroups: List<Long> = emptyList(),
  val selectedUserName: String? = null,
  val selectedUserEmail: String? = null,
  val userGroups: List<UserListUiState> = emptyList(),
  val refreshTrigger: Long = 0L,
  val currentGroupId: Int? = null,
  val removedUserFromCurrentGroup: String? = null,
  val addedUserToCurrentGroup: String? = null,
  val showCreateNewGroupDialog: Boolean = false,
  val isCreatingGroup: Boolean = false,
  val showAddUserToGroupDialog: Boolean = false,
  val removeGroupItem: RemoveGroupItem = RemoveGroupItem(null, 0L)
)
