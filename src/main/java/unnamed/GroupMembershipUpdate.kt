/*
 * Applies a group membership change to the view model's shared state flow first, then confirms it
 * with the followers API. Adding changes the selection with getAndUpdate, calls the API, and on a
 * false result or an exception restores the earlier selection and user name, but only if this call
 * made the local change. Removing filters the group out of the selection before its request. Every
 * successful call then writes a new refreshTrigger value.
 */
package unnamed

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel
import com.valvodor.loyalfanscreator.userlib.model.body.v2.AddUserToUserGroupBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.RemoveUserFromUserGroup
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

/**
 * One instance holds one user, one group and one mode, and invoke runs that change once,
 * suspending until the API call finishes.
 */
class GroupMembershipUpdate(
    private val viewModel: UsersCustomGroupsViewModel,
    private val groupId: Int,
    private val userName: String,
    private val mode: Int
) {
    // Mode 0 adds the user to the group, any other mode removes them.
    suspend operator fun invoke() {
        when (mode) {
            0 -> addUser()
            else -> removeUser()
        }
    }

    private suspend fun addUser() {
        // getAndUpdate returns the state from before the change, which later decides whether to
        // roll back and which user name to restore.
        val previous = viewModel.mutableState.getAndUpdate { state ->
            val added = state.userGroups.find { it.userListId == groupId }
            val isCurrent = state.currentGroupId == groupId
            // The group is added only if userGroups knows it and it is not selected yet, so with
            // selection [3] and groupId 3 the state stays as is.
            if (added != null && state.selectedUserGroups.none { it.userListId == groupId }) {
                state.copy(
                    selectedUserGroups = state.selectedUserGroups + added,
                    currentUserName = if (isCurrent) userName else null,
                )
            } else state
        }
        // Repeats the update's own condition on the earlier state, so this is true only when this
        // call inserted the group, and a duplicate add never undoes an earlier selection.
        val addedLocally = previous.userGroups.any { it.userListId == groupId } &&
            previous.selectedUserGroups.none { it.userListId == groupId }

        try {
            val success = viewModel.sessionStore.repository.followersApi
                .addUserToUserGroup(body = AddUserToUserGroupBody(
                    user_list_id = groupId,
                    list_user_names = singletonListOf(userName)
                ))
                .e(ObservableMappers.addUserToGroupResult)
                .await()

            // A false result without an exception rolls back the same way a thrown one does.
            if (success) {
                val state = viewModel.mutableState.value
                val isCurrent = state.currentGroupId == groupId
                AppLogger.instance.info("User $userName added to group $groupId successfully. Is current group: $isCurrent")
                bumpRefreshTrigger()
            } else if (addedLocally) {
                undoLocalAdd(previous.currentUserName)
            }
        } catch (e: Exception) {
            AppLogger.instance.error(e, "Failed to add user $userName to group $groupId")
            viewModel.eventTracker.trackError(e)
            if (addedLocally) undoLocalAdd(previous.currentUserName)
        }
    }

    /**
     * update works on the latest state, so fields changed by others since the add are kept and
     * only the group and the user name are reverted.
     */
    private fun undoLocalAdd(previousUserName: String?) {
        viewModel.mutableState.update { state ->
            state.copy(
                selectedUserGroups = state.selectedUserGroups.filter { it.userListId != groupId },
                currentUserName = previousUserName,
            )
        }
    }

    private suspend fun removeUser() {
        // Filtering is a no-op if the group was not selected.
        viewModel.mutableState.update { state ->
            val isCurrent = state.currentGroupId == groupId
            state.copy(
                selectedUserGroups = state.selectedUserGroups.filter { it.userListId != groupId },
                selectedUserName = if (isCurrent) userName else null,
            )
        }

        try {
            val success = viewModel.groupRepository.userActions
                .followersApi
                .removeUserFromUserGroup(body = RemoveUserFromUserGroup(groupId, userName))
                .e(ObservableMappers.removeUserFromGroupResult)
                .await()

            // Only a true result writes the refresh trigger, and a failure is logged and tracked
            // while the state stays as set above.
            if (success) {
                bumpRefreshTrigger()
                val state = viewModel.mutableState.value
                val isCurrent = state.currentGroupId == groupId
                AppLogger.instance.info("User $userName removed from group $groupId successfully. Is current group: $isCurrent")
            }
        } catch (e: Exception) {
            AppLogger.instance.error(e, "Failed to remove user $userName from group $groupId")
            viewModel.eventTracker.trackError(e)
        }
    }

    /**
     * Writes the current time in milliseconds, so a success normally gives observers a changed
     * value.
     */
    private fun bumpRefreshTrigger() {
        viewModel.mutableState.update { state ->
            state.copy(refreshTrigger = System.currentTimeMillis())
        }
    }
}
