/*
 * Turns trigger counters in the current UI state into view model intents; each method acts only
 * when its trigger is above zero, and removal also needs a group id.
 */
package unnamed

import androidx.compose.runtime.State
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.FansViewModel

class FansViewModelCollector(
    private val viewModel: FansViewModel,
    private val uiState: State<UserCustomGroupUiState>
) {
    fun collectRemovedGroup() {
        val removedGroupId = uiState.value.removeGroupItem.groupId
        if (removedGroupId != null) {
            val groupId = removedGroupId.toInt()
            if (uiState.value.removeGroupItem.triggerRemove > 0L) {
                viewModel.handleIntent(EventIntent.RemoveUserGroup(groupId))
            }
        }
    }

    fun collectRefresh() {
        if (uiState.value.refreshTrigger > 0L) {
            viewModel.handleIntent(EventIntent.Load)
        }
    }
}
