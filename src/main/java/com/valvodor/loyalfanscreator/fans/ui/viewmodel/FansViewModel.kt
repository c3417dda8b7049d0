/*
 * Drives the fan-groups screen. handleIntent turns each FansIntent into an update of one
 * MutableStateFlow, exposed read-only as state, and into navigation or repository calls.
 * reloadUserLists fetches page 0 again each time the sort-by or sort-dir flow emits, sorts it and
 * resets paging. LoadMore appends later pages of up to 25 while nextPageIndex is not -1.
 * userGroups is the full list, searchUserGroups is the view filtered by a case-insensitive name
 * prefix, and originalUserGroupsOrder is the snapshot restored when custom ordering is switched
 * off.
 */
package com.valvodor.loyalfanscreator.fans.ui.viewmodel

import android.os.Bundle
import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy
import com.valvodor.loyalfanscreator.userlib.model.v2.SortDir
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AndroidResourceHelper
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.EventIntent
import unnamed.FansIntent
import unnamed.FansRepository
import unnamed.FansUiState
import unnamed.GroupFansFragment
import unnamed.NavIntent
import unnamed.Preferences
import unnamed.ReorderUserGroupsEvent
import unnamed.UseCase
import unnamed.UserListUiState
import unnamed.ViewModelScopes
import unnamed.FragmentNavigation

class FansViewModel(
    private val navigator: AppNavigator,
    private val fansUseCase: UseCase,
    private val groupsUseCase: UseCase,
    private val fansRepository: FansRepository,
    private val userRepository: AndroidResourceHelper,
    private val preferences: Preferences,
    private val logger: UseCase,
) : BaseComposeViewModel<FansIntent, FansUiState>() {
    /**
     * Coroutine of the latest LoadMore. reloadUserLists cancels it before starting over.
     */
    private var loadJob: Job? = null
    /**
     * Collector of the sort settings. Each reload cancels the previous one, so one collector at a
     * time drives page-0 fetches.
     */
    private var reloadJob: Job? = null
    /**
     * Latest page subscription, set by both LoadMore and reloads. A reload disposes it before
     * requesting page 0.
     */
    private var pageRequest: Disposable? = null
    /**
     * Every branch changes this through update, which reruns its lambda if another update lands in
     * between, so concurrent callbacks don't lose each other's changes.
     */
    private val mutableState = MutableStateFlow(FansUiState())

    val state: StateFlow<FansUiState> = mutableState.asStateFlow()

    fun handleIntent(m: FansIntent) {
        when (m) {
            NavIntent.BtnBack -> navigator.goBack()
            EventIntent.Load -> reloadUserLists(true)
            EventIntent.LoadMore -> {
                val state = mutableState.value
                // Ignored during a full load or another load-more. Also ignored once nextPageIndex
                // is -1, which is set when a page came back with fewer than 25 groups.
                if (state.isLoading || state.isLoadingMore || state.nextPageIndex == -1) {
                    return
                }

                // The flag is set before launching, so a second LoadMore arriving before the page
                // returns stops at the guard above.
                mutableState.update { s ->
                    s.copy(isLoadingMore = true)
                }

                loadJob = ViewModelScopes.getViewModelScope(this).launch(Dispatchers.IO) {
                    // The index comes from the snapshot taken before launch, not from the state
                    // when the page arrives.
                    val pageIndex = state.nextPageIndex
                    // Each group becomes a UserListUiState, and a missing user count is shown as
                    // 0.
                    pageRequest = fansRepository.getGroupUsers(pageIndex)
                        .map { userGroups ->
                            userGroups.map { groupUser ->
                                UserListUiState(
                                    id = groupUser.id,
                                    name = groupUser.name,
                                    count = groupUser.userCount ?: 0
                                )
                            }
                        }
                        .subscribe(
                            {
                                AppLogger.log("-> loaded user lists $it")

                                // The branch follows isCustomOrder from that same snapshot. In
                                // custom order only the appended page is filtered into the search
                                // results, with the same case-insensitive prefix match.
                                if (state.isCustomOrder) {
                                    // Without a snapshot, the page is appended to the current
                                    // userGroups. A full page of 25 moves to pageIndex + 1 and a
                                    // shorter one ends paging. For example, page 2 with 25 items
                                    // sets 3, while 7 items sets -1.
                                    mutableState.update { s ->
                                        s.copy(
                                            isLoadingMore = false,
                                            userGroups = s.userGroups + it,
                                            searchUserGroups = s.searchUserGroups + it.filter { g -> g.userListName.startsWith(s.searchInput, true) },
                                            originalUserGroupsOrder = (s.originalUserGroupsOrder ?: s.userGroups) + it,
                                            nextPageIndex = if (it.size == 25) pageIndex + 1 else -1
                                        )
                                    }
                                } else {
                                    // Outside custom order, the whole merged list is filtered
                                    // again while a search is active. With empty search input,
                                    // searchUserGroups keeps its previous value and doesn't gain
                                    // the new page.
                                    mutableState.update { s ->
                                        val userListState = s.userGroups + it
                                        var searchUsers = s.searchUserGroups
                                        if (s.searchInput.isNotEmpty() && userListState.isNotEmpty()) {
                                            searchUsers = userListState.filter { listState ->
                                                listState.userListName.startsWith(
                                                    s.searchInput,
                                                    true
                                                )
                                            }
                                        }

                                        // Here the snapshot is replaced by the merged list,
                                        // whereas the custom branch extends any earlier snapshot.
                                        s.copy(
                                            isLoadingMore = false,
                                            userGroups = userListState,
                                            searchUserGroups = searchUsers,
                                            originalUserGroupsOrder = s.userGroups + it,
                                            nextPageIndex = if (it.size == 25) pageIndex + 1 else -1
                                        )
                                    }
                                }

                            },
                            {
                                // Only the load-more flag is cleared. nextPageIndex stays, so the
                                // next LoadMore asks for the same page again.
                                mutableState.update { s ->
                                    s.copy(isLoadingMore = false)
                                }
                                AppLogger.w(it)
                            }
                        )
                }
            }

            is NavIntent.NavToGroupFans -> {
                // Does nothing if the id isn't among the loaded userGroups or if no activity is
                // available.
                mutableState.value.userGroups.find { vo -> m.fansGroupId == vo.id }?.let { groupInfo ->
                    val groupName = groupInfo.userListName
                    val groupCount = groupInfo.userCount
                    navigator.getActivity()?.let { currentActivity ->
                        val fragment = GroupFansFragment()

                        val args = Bundle()
                        args.putInt("fansGroupId.key", m.fansGroupId)
                        args.putString("fansGroupName.key", groupName)
                        args.putInt("fansGroupCount.key", groupCount)
                        fragment.arguments = args

                        FragmentNavigation.addFragmentSlideRight(currentActivity, fragment, "GroupGansListFragment")
                    }
                }
            }

            is EventIntent.CreateGroupWithFans -> {
                mutableState.update { s ->
                    s.copy(
                        createGroupUiState = s.createGroupUiState.copy(isVisible = m.isShowing)
                    )
                }
            }

            is EventIntent.CreateGroupIntent -> {
                val groupName = m.groupName
                // The create-group state shows loading before the request starts.
                mutableState.update { s ->
                    s.copy(
                        createGroupUiState = s.createGroupUiState.copy(isLoading = true)
                    )
                }

                ViewModelScopes.getViewModelScope(this).launch(Dispatchers.IO) {
                    // Success and failure both just clear isLoading. userGroups isn't changed
                    // here, so the new group appears only after a later load.
                    fansRepository.createUserList(groupName)
                        .subscribe({
                            mutableState.update { s ->
                                s.copy(
                                    createGroupUiState = s.createGroupUiState.copy(isLoading = false)
                                )
                            }

                        }, {
                            mutableState.update { s ->
                                s.copy(
                                    createGroupUiState = s.createGroupUiState.copy(isLoading = false)
                                )
                            }

                            AppLogger.w(it)
                        })
                }
            }

            is EventIntent.SearchBarStateChanged -> {
                // Opening the bar keeps the current results and input. Closing it clears the input
                // and shows every group again.
                mutableState.update { s ->
                    s.copy(
                        searchUserGroups = if (m.show) {
                            s.searchUserGroups
                        } else {
                            s.userGroups
                        },
                        showSearchBar = m.show,
                        searchInput = if (m.show) s.searchInput else ""
                    )
                }
            }

            is EventIntent.SearchInputChanged -> {
                val input = m.input
                // With empty input, all groups are shown. Otherwise the prefix match ignores case,
                // so "fa" keeps "Fans" and "FAMILY" but not "Top fans".
                mutableState.update { s ->
                    s.copy(
                        searchUserGroups = if (input.isNotEmpty()) {
                            s.userGroups.filter {
                                it.userListName.startsWith(
                                    input,
                                    ignoreCase = true
                                )
                            }
                        } else {
                            s.userGroups
                        },
                        searchInput = input
                    )
                }
            }

            is EventIntent.OnChangeSortingGroupsDialogVisibility -> {
                mutableState.update { s ->
                    s.copy(
                        orderingUiState = s.orderingUiState.copy(
                            isVisible = m.isVisible
                        )
                    )
                }
            }

            is EventIntent.OnChangeFansGroupSortBy -> {
                val sortBy = m.sortBy
                // The new choice is in state at once. Saving it runs on Dispatchers.IO without
                // waiting.
                mutableState.update { s ->
                    s.copy(
                        orderingUiState = s.orderingUiState.copy(
                            sortBy = sortBy
                        )
                    )
                }

                ViewModelScopes.getViewModelScope(this).launch(Dispatchers.IO) {
                    preferences.setGroupSortBy(sortBy)
                }
            }

            is EventIntent.OnChangeFansGroupSortDir -> {
                val sortDir = m.sortDir
                // Same pattern as sort-by: state first, then the saved preference on
                // Dispatchers.IO.
                mutableState.update { s ->
                    s.copy(
                        orderingUiState = s.orderingUiState.copy(
                            sortDir = sortDir
                        )
                    )
                }

                ViewModelScopes.getViewModelScope(this).launch(Dispatchers.IO) {
                    preferences.setGroupSortDir(sortDir)
                }
            }

            is ReorderUserGroupsEvent -> {
                val fromIndex = m.fromIndex
                val toIndex = m.toIndex

                // Both indices refer to searchUserGroups, and the move is applied to userGroups at
                // the matching position. fromIndex must be below the list size, and toIndex must be at most the
                // size after removal, or removeAt/add throws. Example: moving [A,B,C] from 0 to 2
                // gives [B,C,A].
                mutableState.update { s ->
                    val currentGroups = s.searchUserGroups.toMutableList()
                    val movedGroup = currentGroups.removeAt(fromIndex)
                    currentGroups.add(toIndex, movedGroup)

                    // The moved group is placed in the full list next to its new neighbour from
                    // the filtered list, so groups hidden by the search keep their relative
                    // positions. indexOf and remove match by equals, so with duplicates the first
                    // occurrence wins.
                    val fullGroups = s.userGroups.toMutableList()
                    val originalIndex = fullGroups.indexOf(movedGroup)
                    fullGroups.remove(movedGroup)
                    val nextGroup = currentGroups.getOrNull(toIndex + 1)
                    val previousGroup = currentGroups.getOrNull(toIndex - 1)
                    // The group goes before the next visible group if found, else right after the
                    // previous one, else back at its old index, else at the end. Example: full
                    // list [A,X,B,C], visible [A,B,C], moving C to 0. The visible list becomes
                    // [C,A,B], the next neighbour A is at index 0 of [A,X,B], and the full list
                    // becomes [C,A,X,B].
                    val insertIndex = when {
                        nextGroup != null && fullGroups.indexOf(nextGroup) >= 0 -> fullGroups.indexOf(nextGroup)
                        previousGroup != null && fullGroups.indexOf(previousGroup) >= 0 -> fullGroups.indexOf(previousGroup) + 1
                        originalIndex >= 0 -> originalIndex
                        else -> fullGroups.size
                    }
                    fullGroups.add(insertIndex, movedGroup)

                    s.copy(
                        userGroups = fullGroups,
                        searchUserGroups = currentGroups
                    )
                }
            }

            is EventIntent.OnSwitchChangeSortDir -> {
                val isChecked = m.isChecked

                mutableState.update { s ->
                    if (isChecked) {
                        // Turning custom order on snapshots the current order so that turning it
                        // off can restore it.
                        val originalOrder = s.userGroups
                        s.copy(
                            orderingUiState = s.orderingUiState.copy(
                                isVisible = false
                            ),
                            isCustomOrder = true,
                            originalUserGroupsOrder = originalOrder
                        )
                    } else {
                        // Turning it off drops any reorder that wasn't applied, restoring the
                        // snapshot (or the current list if there is none), and filters it again by
                        // the current search input.
                        val sortedGroups =
                            s.originalUserGroupsOrder ?: s.userGroups

                        val searchInput = s.searchInput
                        val filteredGroups = if (searchInput.isNotEmpty()) {
                            sortedGroups.filter { group ->
                                group.userListName.startsWith(searchInput, true)
                            }
                        } else {
                            sortedGroups
                        }

                        s.copy(
                            userGroups = sortedGroups,
                            searchUserGroups = filteredGroups,
                            orderingUiState = s.orderingUiState.copy(
                                isVisible = false
                            ),
                            isCustomOrder = false,
                            originalUserGroupsOrder = null
                        )
                    }
                }
            }

            EventIntent.OnApplyCustomSort -> {
                // Ids are read before the update in the current full-list order. They become both
                // the stored customOrdering and the order sent to the repository. Ending custom
                // mode drops the snapshot, so this order is the new baseline.
                val userGroupIds = mutableState.value.userGroups.map { it.id }

                mutableState.update { s ->
                    s.copy(
                        orderingUiState = s.orderingUiState.copy(
                            sortBy = SortBy.CUSTOM,
                            customOrdering = userGroupIds
                        ),
                        isCustomOrder = false,
                        originalUserGroupsOrder = null
                    )
                }

                ViewModelScopes.getViewModelScope(this).launch(Dispatchers.IO) {
                    // Success is ignored and failure is only logged, so the local order stays
                    // applied even if saving fails.
                    fansRepository.setFansGroupsOrder(userGroupIds)
                        .subscribe({

                        }, {
                            AppLogger.w(it)
                        })
                }
            }

            is EventIntent.RemoveUserGroup -> {
                // Removes the group from both lists locally only. No repository call is made here.
                mutableState.update { s ->
                    s.copy(
                        userGroups = mutableState.value.userGroups.filter { vo -> vo.id != m.userListId },
                        searchUserGroups = mutableState.value.searchUserGroups.filter { vo -> vo.id != m.userListId })
                }
            }
        }

    }

    private fun reloadUserLists(isForce: Boolean) {
        AppLogger.log("---> reload user lists $isForce")
        // A pending load-more job is cancelled before loading starts again from page 0; a page
        // request already in flight is disposed when page 0 is requested.
        loadJob?.cancel()

        // While isLoading is true, LoadMore requests are ignored until page 0 arrives.
        mutableState.update { s ->
            s.copy(
                isLoading = true
            )
        }

        reloadJob?.cancel()
        // combine emits once both flows have a value and again whenever either changes. Each
        // emission fetches page 0 again with the latest pair.
        reloadJob = ViewModelScopes.getViewModelScope(this).launch(Dispatchers.IO) {
            combine(
                groupsUseCase.getFansGroupSortBy(),
                groupsUseCase.getFansGroupSortDir(),
            ) { sortBy, sortDir -> sortBy to sortDir }
                .collect { (sortBy, sortDir) ->
                    pageRequest?.dispose()
                    pageRequest = fansRepository.getGroupUsers(0)
                        .map { userGroups ->
                            userGroups.map { groupUser ->
                                UserListUiState(
                                    id = groupUser.id,
                                    name = groupUser.name,
                                    count = groupUser.userCount ?: 0
                                )
                            }
                        }
                        .subscribe({
                            AppLogger.log("-> $isForce loaded user lists $it")

                            // The page is sorted by sortBy, then reversed for any direction other
                            // than ASC.
                            val groups = sortGroups(it, sortBy)
                            val sorted = if (sortDir == SortDir.ASC) groups else groups.reversed()

                            // Page 0 replaces userGroups and the snapshot, while searchUserGroups
                            // is left as it was. Fewer than 25 groups means no more pages (-1);
                            // otherwise the next request is page 1.
                            mutableState.update { s ->
                                s.copy(
                                    isLoading = false,
                                    isLoadingMore = false,
                                    userGroups = sorted,
                                    nextPageIndex = if (it.size < 25) -1 else 1,
                                    originalUserGroupsOrder = sorted
                                )
                            }
                        }, {
                            // Failure clears both loading flags and keeps the lists already shown.
                            mutableState.update { s ->
                                s.copy(isLoading = false, isLoadingMore = false)
                            }
                            AppLogger.w(it)
                        })
                }
        }

    }

    /**
     * For RECENT, groups are ordered by the position of their name among the FansGroupType
     * entries' group names. Names not found get -1 and come first, and because sortedBy is stable
     * they keep their fetched order. Any other sortBy returns the list unchanged, so only the
     * reversal in reloadUserLists applies.
     */
    private fun sortGroups(
        list: List<UserListUiState>,
        sortBy: SortBy
    ): List<UserListUiState> {
        if (sortBy == SortBy.RECENT) {
            val cats = FansGroupType.entries.map { it.groupName }

            return list.sortedBy {
                cats.indexOf(it.userListName)
            }
        } else {
            return list
        }
    }
}
