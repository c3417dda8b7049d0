package unnamed

import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel
import com.valvodor.loyalfanscreator.userlib.model.body.FriendshipRequestBody
import com.valvodor.loyalfanscreator.usersettingslib.response.UserProfileDetails
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

class GroupFansListTask(private val viewModel: GroupFansListViewModel, private val mode: Int) {

    /**
     * Runs one of three suspend jobs against the view model, chosen by mode. Mode 0 fetches the
     * profile details, copies the share URL and shows a confirmation message. Mode 1 loads
     * received friendship requests and any other mode loads sent ones. Both request loads use the
     * current sort field, sort direction and search text and viewModel.nextPage. On failure they
     * log and clear both loading flags.
     */
    suspend fun run() {
        when (mode) {
            0 -> {
                // Any failure here, other than cancellation, is logged and shown as the
                // failed-to-copy snackbar rather than propagating.
                try {
                    val data: UserProfileDetails =
                        viewModel.preferences.settingsRepository.remoteSource.getUserProfileDetails()
                            .transform(ObservableMappers.profileDetails).await()
                    viewModel.analytics.copyText(data.profileShareUrl)
                    AppNavigator.showMessage(
                        viewModel.navigator,
                        viewModel.labelFormatter.context.getString(
                            R.string.url_copied_text,
                        ),
                    )
                } catch (ex: CancellationException) {
                    // Cancellation is rethrown before the generic catch so that it stops the
                    // coroutine instead of showing as a failed copy.
                    throw ex
                } catch (ex: Exception) {
                    AppLogger.instance.logError(ex)
                    AppNavigator.showErrorSnackbar(
                        viewModel.navigator,
                        viewModel.labelFormatter.context.getString(
                            R.string.failed_to_copy_link_text,
                        ),
                    )
                }
            }
            1 -> {
                val stateFlow = viewModel.stateFlow
                try {
                    // The request uses the RECEIVED direction, and its fields are read from
                    // stateFlow.value at call time.
                    val data =
                        viewModel.groupsUseCase.repository.api.getFriendshipRequests(FriendshipRequestBody(stateFlow.value.orderingUiState.sortBy.sortType, stateFlow.value.orderingUiState.sortDir.sortDir, stateFlow.value.searchInput, MessageDirection.RECEIVED.value, viewModel.nextPage)).transform(ObservableMappers.friendshipRequests).await()
                    // The fetched list replaces friendshipReceivedList; it is not appended. Both
                    // loading flags are cleared in the same atomic update.
                    stateFlow.update {
                        it.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            friendshipReceivedList = data.fansList,
                        )
                    }
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Exception) {
                    AppLogger.instance.logError(ex)
                    // On failure the existing lists stay as they were, and only the loading flags
                    // are reset so the screen leaves its loading state.
                    stateFlow.update { it.copy(isLoading = false, isLoadingMore = false) }
                }
            }
            else -> {
                val stateFlow = viewModel.stateFlow
                try {
                    val data =
                        viewModel.groupsUseCase.repository.api.getFriendshipRequests(FriendshipRequestBody(stateFlow.value.orderingUiState.sortBy.sortType, stateFlow.value.orderingUiState.sortDir.sortDir, stateFlow.value.searchInput, MessageDirection.SENT.value, viewModel.nextPage)).transform(ObservableMappers.friendshipRequests).await()
                    stateFlow.update {
                        it.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            friendshipSentList = data.fansList,
                        )
                    }
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Exception) {
                    AppLogger.instance.logError(ex)
                    stateFlow.update { it.copy(isLoading = false, isLoadingMore = false) }
                }
            }
        }
    }
}
