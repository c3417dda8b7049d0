/*
 * Pins or unpins one group to messages for the view model. It first updates the UI state locally
 * and sets shouldUpdateMessages. It then sends the change through the repository API and awaits
 * the Rx result. A successful response stamps lastMessageUpdateTime; any exception is logged and
 * shown through the view model's error sink.
 */
package unnamed

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.MessagesPinGroupsViewModel
import com.valvodor.loyalfanscreator.userlib.model.body.v2.PinGroupToMessagesBody
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.rx3.await

// mode 0 pins the group to messages, any other value unpins it
class PinGroupMessagesAction(val viewModel: MessagesPinGroupsViewModel, val groupId: Int, val mode: Int) {

    suspend operator fun invoke() {
        if (mode == 0) pin() else unpin()
    }

    private suspend fun pin() {
        viewModel.uiState.updateAndGet {
            val group = it.groups.firstOrNull { g -> g.id == groupId }
            when {
                // A group that is missing from the list, or already pinned, leaves pinnedGroups as
                // it is but still flags messages for update, so pinning twice never adds the group
                // twice.
                group == null -> it.copy(shouldUpdateMessages = true)
                it.pinnedGroups.any { e -> e.id == groupId } -> it.copy(shouldUpdateMessages = true)
                else -> it.copy(
                    pinnedGroups = it.pinnedGroups + group,
                    shouldUpdateMessages = true)
            }
        }
        // The request is sent even when the local state was left unchanged.
        try {
            val body = PinGroupToMessagesBody(listOf(groupId), true)
            val succeeded = viewModel.pinRepositories.repository.api.pinGroupToMessages(body).map { it.success }.await()
            // A response whose success is false leaves the timestamp untouched and shows no error.
            if (succeeded) markUpdated()
        }catch (e: Exception){
            AppLogger.instance.d(e, "Failed to pin group $groupId to messages!")
            AppNavigator.showMessage(viewModel.errorSink, viewModel.resourceHelper.getErrorMessage(e))
        }
    }

    private suspend fun unpin() {
        viewModel.uiState.updateAndGet {
            // Unpinning a group that is not pinned leaves the list the same.
            val remaining = it.pinnedGroups.filterNot { e -> e.id == groupId }
            it.copy(pinnedGroups = remaining ,
                shouldUpdateMessages = true
            )
        }
        try {
            val body = PinGroupToMessagesBody(listOf(groupId), false)
            val succeeded = viewModel.pinRepositories.repository.api.pinGroupToMessages(body).map { it.success }.await()
            if (succeeded) markUpdated()
        }catch (e: Exception){
            AppLogger.instance.d(e, "Failed unpin group $groupId from messages!")
            AppNavigator.showMessage(viewModel.errorSink, viewModel.resourceHelper.getErrorMessage(e))
        }
    }

    private fun markUpdated(){
        viewModel.uiState.update { it.copy(lastMessageUpdateTime = System.currentTimeMillis()) }
    }

}
