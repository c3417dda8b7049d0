/*
 * Group actions on the fans list view model that call the followers API and await each Rx result
 * from a coroutine. A successful call changes state only by stamping modifiedAt with the current
 * time. Any exception is logged and posted to errorEvent rather than rethrown.
 */
package unnamed

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel
import com.valvodor.loyalfanscreator.userlib.model.body.v2.DeleteUserGroupBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.RemoveUserFromUserGroup
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

suspend fun GroupFansListViewModel.clearGroup() {
    val currentGroupId = stateFlow.value.groupId
    // Without a group id in state there is nothing to delete, so it returns without a call or an
    // error.
    if (currentGroupId == null) {
        return
    }

    try {
        val res = accountUseCase.repository.followersApi
            .deleteUserGroup(DeleteUserGroupBody(currentGroupId))
            .e(AppContextHolder.deleteGroupMapper)
            .await()
        Logger.log("Group with id $currentGroupId was cleared: $res")

        // The fresh timestamp makes the copied state unequal to the old one, so the state flow
        // emits it even though no other field changes.
        stateFlow.update {
            it.copy(modifiedAt = System.currentTimeMillis())
        }
    } catch (e: Exception) {
        Logger.logError(e, "Failed to clear group")
        errorEvent.post(e)
    }
}

suspend fun GroupFansListViewModel.removeFanFromGroup(groupId: Int, usernameToRemove: String) {
    try {

        val res = groupActions
            .repository
            .followersApi
            .removeUserFromUserGroup(
                RemoveUserFromUserGroup(
                    groupId, usernameToRemove
                )
            )
            .e(ObservableMappers.removeFanMapper)
            .await()

        // A false result leaves state alone and is neither logged nor reported.
        if (res) {
            stateFlow.update {
                it.copy(modifiedAt = System.currentTimeMillis())
            }
            Logger.log("Fan $usernameToRemove removed from group $groupId successfully")
        }
    } catch (e: Exception) {
        Logger.logError(e, "Failed to remove fan $usernameToRemove from group $groupId")
        errorEvent.post(e)
    }
}
