/*
 * Deletes or renames the view model's current group by awaiting an Rx backend call, then records
 * the time of success in stateFlow. Each function returns early when groupId is null or the call
 * reports false. Any exception is logged and passed to crashlytics.log instead of being rethrown.
 */
package unnamed

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel
import com.valvodor.loyalfanscreator.userlib.model.body.v2.DeleteUserGroupBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.UpdateUserGroupBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

// ---- Coroutine logic ----
suspend fun GroupFansListViewModel.runDeleteGroup(scope: CoroutineScope) {
    try {
        val groupId = stateFlow.value.groupId ?: return
        val response: Boolean = groupActions.deleteUserGroup(DeleteUserGroupBody(groupId)).await()
        logger.info("Group with id $groupId was deleted: $response")
        if (!response) return
        // Retries until no other writer has changed the state between the read and compareAndSet,
        // so a concurrent update isn't lost.
        while (true) {
            val old = stateFlow.value
            val new = old.copy(groupDeletedAt = System.currentTimeMillis())
            if (stateFlow.compareAndSet(old, new)) break
        }
        // notifyGroupDeleted runs on Dispatchers.Main through the given scope, after the state is
        // stamped; renaming has no such step.
        scope.launch(Dispatchers.Main) {
            notifyGroupDeleted()
        }
    } catch (e: Exception) {
        logger.error(e, "Failed to delete group")
        crashlytics.log(e)
    }
}

suspend fun GroupFansListViewModel.runRenameGroup(action: FanEvent) {
    try {
        val groupId = stateFlow.value.groupId ?: return
        // An action of any other type throws ClassCastException, which the catch below logs.
        val newName = (action as GroupRenameRequest).name
        val response: Boolean = profileRepository.updateUserGroup(UpdateUserGroupBody(groupId, newName)).await()
        logger.info("Group with id $groupId was renamed: $response")
        if (!response) return
        while (true) {
            val old = stateFlow.value
            val new = old.copy(groupRenamedAt = System.currentTimeMillis())
            if (stateFlow.compareAndSet(old, new)) break
        }
    } catch (e: Exception) {
        logger.error(e, "Failed to rename group")
        crashlytics.log(e)
    }
}
