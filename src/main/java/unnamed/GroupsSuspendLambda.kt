/*
 * Runs one of two suspending actions on the groups view model, chosen by branch: 0 asks to remove
 * the owner's group, and any other value asks for a refresh.
 */
package unnamed

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UsersCustomGroupsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 *  @see GroupFansUiState
 */
class GroupsSuspendLambda(
    private val owner: GroupFansUiState,
    private val viewModel: UsersCustomGroupsViewModel,
    private val branch: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (branch) {
            0 -> {
                // Acts only while the removal trigger is set, and a null groupId also skips the
                // event.
                if (owner.triggerRemoveGroupFromMainScreen != null) {
                    owner.groupId?.let { viewModel.handleEvent(RemoveGroupEvent(it.toInt())) }
                }
            }
            else -> {
                // Without a refresh trigger, nothing is sent.
                if (owner.triggerRefreshOnMainScreen != null) {
                    viewModel.handleEvent(GroupActions.Refresh)
                }
            }
        }
    }
}
