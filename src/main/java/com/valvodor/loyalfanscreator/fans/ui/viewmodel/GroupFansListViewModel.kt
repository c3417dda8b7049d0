package com.valvodor.loyalfanscreator.fans.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.fans.ui.events.GroupFansEvent
import com.valvodor.loyalfanscreator.userlib.model.body.v2.DeleteUserGroupBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.GetUsersBody
import com.valvodor.loyalfanscreator.userlib.model.body.v2.RemoveUserFromUserGroup
import com.valvodor.loyalfanscreator.userlib.model.body.v2.UpdateUserGroupBody
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.FansGroupLabelFormatter
import unnamed.GetGroupFansModel
import unnamed.GroupFansUiState
import unnamed.GroupOrderingUiState
import unnamed.GroupsMoreOptionsUiState
import unnamed.RemovedFanInfo
import unnamed.UserApi
import unnamed.observeOnMainThreadSingle

/**
 * The fans of one group (the group screen's arguments name it): pages through them, searches them,
 * takes a fan out of the group, renames or deletes the group.
 */
class GroupFansListViewModel internal constructor(
    private val userApi: UserApi,
    @JvmField val navigator: AppNavigator,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val labelFormatter: FansGroupLabelFormatter,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val groupId: Int = savedStateHandle.get<Int>("fansGroupId.key") ?: -1

    @JvmField
    val mutableUiState = MutableStateFlow(
        GroupFansUiState(
            title = savedStateHandle.get<String>("fansGroupName.key") ?: "",
            subtitle = labelFormatter.formatGroupCount(
                savedStateHandle.get<Int>("fansGroupCount.key") ?: 0,
                FansGroupType.toFanGroup(savedStateHandle.get<String>("fansGroupName.key") ?: "")
            ),
            isLoading = true,
            isLoadingMore = false,
            fansList = emptyList(),
            friendshipSentList = emptyList(),
            friendshipReceivedList = emptyList(),
            showSearchBar = false,
            searchInput = "",
            orderingUiState = GroupOrderingUiState(),
            fanGroupType = FansGroupType.toFanGroup(savedStateHandle.get<String>("fansGroupName.key") ?: ""),
            groupsMoreOptionsUiState = GroupsMoreOptionsUiState(),
            userCount = savedStateHandle.get<Int>("fansGroupCount.key") ?: 0,
            creatorsTabIndexSelected = 0,
            groupId = savedStateHandle.get<Int>("fansGroupId.key"),
            removedFans = emptyMap(),
            triggerRefreshOnMainScreen = null,
            triggerRemoveGroupFromMainScreen = null,
            showUnblockDialogForUserId = null,
        )
    )

    val publicState: StateFlow<GroupFansUiState> = mutableUiState.asStateFlow()

    /** The page asked for next; -1 once the last page has come. */
    @JvmField
    var nextPage = 1

    /** Bumped on each new search, so that replies to earlier page requests are dropped. */
    private var searchGeneration = 0

    init {
        loadPage()
    }

    fun handleEvent(event: GroupFansEvent) {
        when (event) {
            GroupFansEvent.BtnBack -> navigator.goBack()
            GroupFansEvent.LoadMore -> if (!publicState.value.isLoadingMore && nextPage != -1) {
                mutableUiState.update { it.copy(isLoadingMore = true) }
                loadPage()
            }
            is GroupFansEvent.SearchInputChanged -> applySearch(event.input)
            is GroupFansEvent.RemoveFan -> removeFan(event.uid)
            is GroupFansEvent.RenameGroup -> renameGroup(event.name)
            GroupFansEvent.DeleteGroup -> deleteGroup()
        }
    }

    /** Starts the list again from its first page, with this search text. */
    fun applySearch(input: String) {
        nextPage = 1
        searchGeneration++
        mutableUiState.update { it.copy(searchInput = input, isLoading = true, fansList = emptyList()) }
        loadPage()
    }

    private fun loadPage() {
        val state = publicState.value
        val page = nextPage
        val generation = searchGeneration
        val body = GetUsersBody(
            direction = state.orderingUiState.sortDir.sortDir,
            id = groupId,
            limit = PAGE_SIZE,
            page = page,
            sort = state.orderingUiState.sortBy.sortType,
            subscriptionStatus = null,
            filterType = state.orderingUiState.filterBy,
            filterDiscounts = null,
            searchTerm = state.searchInput.ifEmpty { null },
        )
        run(userApi.getUsers(body), { response ->
            if (generation != searchGeneration) return@run
            val fans = response.users.map {
                GetGroupFansModel(it.uid, it.name, it.slug, it.profilePhoto?.images?.small)
            }
            nextPage = if (response.pagination.currentPage < response.pagination.lastPage) page + 1 else -1
            val count = response.list.userCount ?: (publicState.value.fansList.size + fans.size)
            mutableUiState.update {
                it.copy(
                    title = response.list.name ?: it.title,
                    subtitle = subtitleFor(count),
                    userCount = count,
                    isLoading = false,
                    isLoadingMore = false,
                    fansList = it.fansList + fans,
                )
            }
        })
    }

    private fun removeFan(uid: String) {
        run(userApi.removeUserFromUserGroup(RemoveUserFromUserGroup(groupId, uid)), { response ->
            if (response.success) {
                val fan = publicState.value.fansList.firstOrNull { it.uid == uid }
                mutableUiState.update {
                    val count = maxOf(it.userCount - 1, 0)
                    it.copy(
                        fansList = it.fansList.filter { fan -> fan.uid != uid },
                        userCount = count,
                        subtitle = subtitleFor(count),
                        removedFans = it.removedFans + (it.removedFans.size to RemovedFanInfo(uid, fan?.name ?: "")),
                        triggerRefreshOnMainScreen = System.currentTimeMillis(),
                    )
                }
            }
        })
    }

    private fun renameGroup(name: String) {
        if (name.isBlank()) {
            AppNavigator.showMessage(navigator, labelFormatter.context.getString(R.string.group_name_required))
            return
        }
        run(userApi.updateUserGroup(UpdateUserGroupBody(groupId, name)), { response ->
            mutableUiState.update {
                it.copy(title = response.list.name, triggerRefreshOnMainScreen = System.currentTimeMillis())
            }
        })
    }

    private fun deleteGroup() {
        run(userApi.deleteUserGroup(DeleteUserGroupBody(groupId)), { response ->
            // The screen tells the fans page (GroupsSuspendLambda), then goes back.
            if (response.success) mutableUiState.update { it.copy(triggerRemoveGroupFromMainScreen = System.currentTimeMillis()) }
        })
    }

    private fun <T : Any> run(call: Single<T>, onSuccess: (T) -> Unit) {
        disposables.add(call.observeOnMainThreadSingle().subscribe(onSuccess) { error ->
            AppLogger.logError(error)
            mutableUiState.update { it.copy(isLoading = false, isLoadingMore = false) }
        })
    }

    private fun subtitleFor(count: Int): String = labelFormatter.formatGroupCount(count, publicState.value.fanGroupType)

    override fun onCleared() {
        disposables.dispose()
    }

    private companion object {
        const val PAGE_SIZE = 25
    }
}
