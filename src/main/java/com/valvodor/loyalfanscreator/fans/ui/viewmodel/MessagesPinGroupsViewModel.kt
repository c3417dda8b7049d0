/*
 * Holds the state of a screen listing user lists (groups) that can be pinned to or unpinned from
 * messages, sorted and reordered, all kept in one MutableStateFlow of ConversationUiState.
 * handleAction is the single entry point for UI events. Most events copy new values into the state
 * straight away. Pin, unpin, create, sort and save-order events also launch helper coroutines in
 * viewModelScope that receive this view model. reloadUserLists replaces groups and record from the
 * API and the stored ordering. Reorder mode begins with setReordering(true), lets MoveGroupEvent
 * edit the live list, and ends with SaveGroupsOrderEvent to keep the moves or setReordering(false)
 * to undo them.
 */
package com.valvodor.loyalfanscreator.fans.ui.viewmodel

import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.userlib.model.body.v2.GetUserListsBody
import com.valvodor.loyalfanscreator.userlib.model.v2.SortBy
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import unnamed.AndroidResourceHelper
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.BaseEvent
import unnamed.ConfirmCreateNewGroupEvent
import unnamed.ConversationMenuRepositories
import unnamed.ConversationRecord
import unnamed.ConversationUiState
import unnamed.ConversationsListLoaded
import unnamed.GroupRepository
import unnamed.HideLoadingEvent
import unnamed.IndexedComparator
import unnamed.MessageAddonsConverter
import unnamed.MoveGroupEvent
import unnamed.MultiFunction
import unnamed.PinGroupMessagesAction
import unnamed.PinGroupToMessages
import unnamed.SaveGroupsOrderEvent
import unnamed.SetMessagesGroupsOrdering
import unnamed.SetReorderingEvent
import unnamed.SetSearchInputEvent
import unnamed.SetSelectedMessagesGroupsEvent
import unnamed.SetSortByEvent
import unnamed.SetSortDirEvent
import unnamed.ShowLoadingEvent
import unnamed.UnpinGroupFromMessagesAction
import unnamed.UserListUiState
import unnamed.UserListsPage
import unnamed.ViewModelSuspendLambda

open class MessagesPinGroupsViewModel(
    val mainRepositories: ConversationMenuRepositories,
    val resourceHelper: AndroidResourceHelper,
    val errorSink: AppNavigator,
    val pinRepositories: ConversationMenuRepositories,
    val groupRepositories: ConversationMenuRepositories,
    val userListRepositories: ConversationMenuRepositories,
    val groupRepository: GroupRepository,
) : BaseComposeViewModel<BaseEvent, ConversationUiState>() {

    /**
     * Initial state: no groups, not loading, not reordering, no dialog, empty selection and a
     * default ConversationRecord; savedGroups stays null except during reorder mode.
     */
    val _state = MutableStateFlow(
        ConversationUiState(
            isReordering = false,
            savedGroups = null,
            groups = emptyList(),
            unreadMessages = 0L,
            disableMessaging = false,
            isLoading = false,
            showPinGroupDialog = false,
            record = ConversationRecord(),
            preservedGroupId = null,
            selectedGroups = emptyList(),
            showLiveBadge = false,
        )
    )
    /**
     * This is the same MutableStateFlow instance as _state under a second name, so callers can
     * write to it as well as collect it.
     */
    val uiState: MutableStateFlow<ConversationUiState> = _state

    /**
     * Fetches the user lists and the stored ordering, then replaces groups and record in one
     * update. Any Exception from either call is logged and shown through errorSink, and the state
     * is left unchanged.
     */
    suspend fun reloadUserLists() {
        try {
            // Only the first page is requested, with at most 100 lists. The Rx result is mapped
            // twice, awaited, then cast to UserListsPage.
            val userLists = userListRepositories.userLib.api.getUserLists(
                GetUserListsBody(
                    limit = 100,
                    page = 1,
                    resetCache = null,
                ),
            )
                .map(MessageAddonsConverter.MAPPER)
                .map(MultiFunction.USER_LISTS_MAPPER)
                .await() as UserListsPage
            val ordering: ConversationRecord = groupRepository.getOrdering().await()

            val lists = userLists.lists
            // With RECENT the lists are sorted by an IndexedComparator built from the groupName of
            // every FansGroupType entry, in declaration order. Any other sortBy keeps the order
            // the API returned.
            val newGroups = if (ordering.sortBy == SortBy.RECENT) {
                lists.sortedWith(
                    IndexedComparator(
                        2,
                        FansGroupType.entries
                            .map { it.groupName },
                    ),
                )
            } else {
                lists
            }
            // The stored ordering replaces the whole record, so isSearchActive is carried over
            // from the current state; otherwise an open search would close.
            _state.update {
                it.copy(
                    groups = newGroups,
                    record = ordering.copy(
                        isSearchActive = it.record.isSearchActive,
                    ),
                )
            }
        } catch (e: Exception) {
            AppLogger.instance.d(e, "Failed to reload all user lists")
            AppNavigator.showMessage(errorSink, resourceHelper.getErrorMessage(e))
        }
    }

    fun handleAction(action: BaseEvent) {
        when (action) {
            is ConversationsListLoaded -> {
                _state.update { groupUiState ->
                    groupUiState.copy(
                        groups = action.groups,
                    )
                }
            }

            is SetSelectedMessagesGroupsEvent -> {
                // Applying a selection also ends reorder mode through setReordering(false). That
                // restores savedGroups, so unsaved moves are dropped and search is turned off.
                _state.update {
                    it.copy(
                        selectedGroups = action.selectedGroups,
                        showPinGroupDialog = action.showPinGroupDialog,
                        preservedGroupId = action.preserveSelectedGroupId,
                        showLiveBadge = false,
                    )
                }
                setReordering(false)
            }

            is PinGroupToMessages -> {
                // Pin and unpin both launch PinGroupMessagesAction with this view model and the
                // group's id. They differ only in the last argument: 0 for pin, 1 for unpin.
                val groupId = action.group.id
                viewModelScope
                    .launch { PinGroupMessagesAction(this@MessagesPinGroupsViewModel, groupId, 0)() }
            }

            is UnpinGroupFromMessagesAction -> {
                val groupId = action.group.id
                viewModelScope
                    .launch { PinGroupMessagesAction(this@MessagesPinGroupsViewModel, groupId, 1)() }
            }

            is ConfirmCreateNewGroupEvent -> {
                val trimmedName: String = action.groupName

                // A name that is empty or only whitespace is logged and ignored; any other name is
                // passed on exactly as entered.
                if (trimmedName.isBlank()) {
                    AppLogger.instance.log("Cannot create group with empty name")
                    return
                }

                viewModelScope
                    .launch { ViewModelSuspendLambda(this@MessagesPinGroupsViewModel, trimmedName, null, 15).invoke(this) }
            }

            is ShowLoadingEvent -> {
                _state.update { alwaysGroupUiState ->
                    alwaysGroupUiState.copy(
                        isLoading = true,
                    )
                }
            }

            is HideLoadingEvent -> {
                _state.update { alwaysGroupUiState ->
                    alwaysGroupUiState.copy(
                        isLoading = false,
                    )
                }
            }

            is SetMessagesGroupsOrdering -> {
                _state.update { groupMessageUiState ->
                    groupMessageUiState.copy(
                        record = action.ordering,
                    )
                }
            }

            is SetSearchInputEvent -> {
                _state.update {
                    it.copy(
                        record = it.record.copy(
                            isSearchActive = action.active,
                        ),
                    )
                }
            }

            is SetSortByEvent -> {
                val sort = action.sortBy
                // The record changes at once so the UI shows the choice, then the value goes to a
                // helper on Dispatchers.IO. SetSortDirEvent follows the same pattern.
                _state.update {
                    it.copy(
                        record = it.record.copy(
                            sortBy = sort,
                        ),
                    )
                }
                viewModelScope
                    .launch(Dispatchers.IO) { ViewModelSuspendLambda(this@MessagesPinGroupsViewModel, sort, null, 17).invoke(this) }
            }

            is SetSortDirEvent -> {
                val sortDir = action.sortDir
                _state.update {
                    it.copy(
                        record = it.record.copy(
                            sortDir = sortDir,
                        ),
                    )
                }
                viewModelScope
                    .launch(Dispatchers.IO) { ViewModelSuspendLambda(this@MessagesPinGroupsViewModel, sortDir, null, 18).invoke(this) }
            }

            is SetReorderingEvent -> {
                setReordering(action.enabled)
            }

            is MoveGroupEvent -> {
                val fromIndex = action.from
                val toIndex = action.to
                _state.update { movegroupUiState ->
                    movegroupUiState.copy(
                        groups = movegroupUiState.groups.toMutableList().apply {
                            // The item is removed first and then inserted, so toIndex refers to
                            // the shortened list. Example: [A, B, C] with from 0 and to 2 becomes
                            // [B, C], then [B, C, A]. Both indices must be in range, or removeAt
                            // or add throws IndexOutOfBoundsException.
                            val item = removeAt(fromIndex)
                            add(toIndex, item)
                        },
                    )
                }
            }

            is SaveGroupsOrderEvent -> {
                // Ids are read from the current groups before the update. Example: groups B, C, A
                // give customOrdering [B.id, C.id, A.id] with sortBy CUSTOM.
                val newOrdering = _state.value.groups.map { it.id }

                // savedGroups is cleared here instead of through setReordering(false), so the
                // moved order stays instead of being restored. The list is then persisted on
                // Dispatchers.IO.
                _state.update {
                    it.copy(
                        record = it.record.copy(
                            sortBy = SortBy.CUSTOM,
                            customOrdering = newOrdering,
                        ),
                        isReordering = false,
                        savedGroups = null,
                    )
                }

                viewModelScope
                    .launch(Dispatchers.IO) { ViewModelSuspendLambda(this@MessagesPinGroupsViewModel, newOrdering, null, 16).invoke(this) }
            }
        }
    }

    // Entering reorder mode keeps a copy of the groups so leaving it restores them.
    fun setReordering(isReordering: Boolean) {
        // Both directions turn search off. Leaving falls back to the current groups when nothing
        // was saved, for example when reorder mode was never entered.
        _state.update {
            if (isReordering) {
                val groups: List<UserListUiState> = it.groups
                it.copy(
                    record = it.record.copy(
                        isSearchActive = false,
                    ),
                    isReordering = true,
                    savedGroups = groups,
                )
            } else {
                it.copy(
                    groups = it.savedGroups ?: it.groups,
                    record = it.record.copy(
                        isSearchActive = false,
                    ),
                    isReordering = false,
                    savedGroups = null,
                )
            }
        }
    }
}
