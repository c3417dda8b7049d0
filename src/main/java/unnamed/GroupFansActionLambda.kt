/*
 * Runs one fan-group action as a suspending call, chosen by actionId and applied to the query
 * string. The query is the request argument for the invitation, discount and removal actions, and
 * the search key for paging. Each action awaits an Rx single from an API held by the view model,
 * maps the result and logs it. Successful accept, discount-cancel and remove calls stamp
 * pendingActionAt in the UI state with the current time. Paging reads saved-state keys and the
 * current ordering, appends the fetched page to the fans list and advances nextPage.
 */
package unnamed

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.GroupFansListViewModel
import com.valvodor.loyalfanscreator.userlib.model.body.RemoveUserBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.CancelSubscriptionDiscountBody
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.await

// actionId: 0 accept invitation, 1 cancel invitation, 2 cancel subscription discount,
// 3 remove user, 4 load next page of fans, anything else rejects the invitation
class GroupFansActionLambda(
    private val actionId: Int,
    private val viewModel: GroupFansListViewModel,
    private val query: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. Each branch runs in the caller's coroutine and suspends on
     * await.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (actionId) {
            1 -> {
                try {
                    val response = viewModel.session.api.cancelFriendRequest(query)
                        .map(ProviderC.booleanMapper())
                        .await()
                    // A false mapped result is neither logged nor treated as an error, and
                    // cancelling an invitation never changes the UI state.
                    if (response) {
                        logger.info("Cancel Fan $query friendship invitation")
                    }
                } catch (t: Exception) {
                    logger.error(t, "Failed to Cancel Fan $query friendship invitation")
                    viewModel.logger.handleError(t)
                }

            }

            2 -> {
                try {
                    val response = viewModel.selectionHandler.subscriptionApi.api.cancelSubscriptionDiscount(
                        CancelSubscriptionDiscountBody(query)
                    )
                        .map(MessageParamsBuilder.Companion.cancelDiscountMapper())
                        .await()
                    // Unlike the invitation branches, the discount result is logged whatever it
                    // is, and pendingActionAt is stamped for any response that does not throw, not
                    // only a true one.
                    logger.info("Subscription discount for $query canceled: $response")
                    viewModel.updateUiState { state ->
                        state.copy(pendingActionAt = System.currentTimeMillis())
                    }
                } catch (t: Exception) {
                    logger.error(t, "Failed to delete subscription discount")
                    viewModel.logger.handleError(t)
                }
            }

            // Removal follows the same pattern as the discount cancel, but its API comes through
            // sortHandler rather than selectionHandler.
            3 -> {
                try {
                    val response = viewModel.sortHandler.subscriptionApi.api
                        .removeUser(RemoveUserBody(query))
                        .map(DiscountConverter.Companion.removeUserMapper())
                        .await()
                    logger.info("User $query removed: $response")
                    viewModel.updateUiState { state ->
                        state.copy(pendingActionAt = System.currentTimeMillis())
                    }
                } catch (t: Exception) {
                    logger.error(t, "Failed to remove user $query")
                    viewModel.logger.handleError(t)
                }
            }

            4 -> {
                try {
                    // A missing group id becomes -1 and is still sent in the request; the load is
                    // not aborted.
                    val fansGroupId =
                        viewModel.savedStateHandle.get<Int>("fansGroupId.key") ?: -1

                    // nextPage and the ordering state are read before the network call, so the
                    // request uses the filter, sort and direction in effect when the load began.
                    val newPage = viewModel.nextPage
                    val currentState = viewModel.stateFlow.value

                    val type: String? =
                        viewModel.savedStateHandle["fansGroupName.key"]
                    // A missing group name is passed to toFanGroup as an empty string.
                    val fanGroupType = FansGroupType.toFanGroup(type ?: "")

                    val response = viewModel.fansUseCase.fetchUsers(
                        GroupFansRequest(
                            fansGroupId = fansGroupId,
                            page = newPage,
                            filterBy = currentState.orderingUiState.filterBy,
                            sortBy = currentState.orderingUiState.sortBy,
                            sortDir = currentState.orderingUiState.sortDir,
                            searchKey = query,
                            type = fanGroupType
                        )
                    ).await()

                    // nextPage advances only after a fetch succeeds, and it is set before the UI
                    // state is updated.
                    viewModel.nextPage = response.nextPageIndex
                    // With a usersCount of 42, the subtitle becomes the formatter's label for 42
                    // and the current fanGroupType. A null count keeps the existing subtitle.
                    val subtitleTitle =
                        response.usersCount?.toInt()?.let { num ->
                            viewModel.labelFormatter.format(
                                num,
                                fanType = viewModel.stateFlow.value.fanGroupType
                            )
                        } ?: viewModel.stateFlow.value.subtitle

                    // The page is appended to the list in the state passed to this update, not to
                    // the snapshot read earlier. For example, 20 existing fans plus a 20-fan page
                    // gives 40. Both loading flags are cleared.
                    viewModel.updateUiState { state ->
                        state.copy(
                            subtitle = subtitleTitle,
                            isLoading = false,
                            isLoadingMore = false,
                            fansList =
                                state.fansList + response.fanUiStateList
                        )
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that coroutine cancellation propagates instead of being handled
                    // as a failed load.
                    throw e
                } catch (t: Exception) {
                    // Paging failures go only to logException, not to the view model's
                    // handleError.
                    logger.logException(t)
                    // On failure both loading flags are still cleared so the spinners stop; the
                    // fans list and nextPage keep their previous values, so the same page is
                    // requested again next time.
                    viewModel.updateUiState {
                        it.copy(isLoading = false, isLoadingMore = false)
                    }
                }
            }

            0 -> {
                try {
                    val response = viewModel.session.api.confirmFriendRequest(query)
                        .map(ProviderC.booleanMapper())
                        .await()
                    // Only a true result stamps pendingActionAt, and the stamp is set before the
                    // success is logged.
                    if (response) {
                        viewModel.updateUiState { state ->
                            state.copy(pendingActionAt = System.currentTimeMillis())
                        }

                        logger.info("Accepted Fan $query friendship invitation")
                    }
                } catch (t: Exception) {
                    logger.error(t, "Failed to Accept Fan $query friendship invitation")
                    viewModel.logger.handleError(t)
                }
            }

            else -> {
                // Any actionId outside 0 to 4 rejects the invitation. As with cancelling, a
                // successful reject only logs and leaves the UI state untouched.
                try {
                    val response = viewModel.session.api.rejectFriendRequest(query)
                        .map(ProviderC.booleanMapper())
                        .await()
                    if (response) {
                        logger.info("Reject Fan $query friendship invitation")
                    }
                } catch (t: Exception) {
                    logger.error(t, "Failed to Reject Fan $query friendship invitation")
                    viewModel.logger.handleError(t)
                }
            }
        }
    }
}
