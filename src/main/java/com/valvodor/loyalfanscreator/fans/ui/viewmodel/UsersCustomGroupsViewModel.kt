/*
 * Keeps the state of a custom fan groups screen in one MutableStateFlow and changes it only
 * through handleEvent. Each event type has its own branch, and most branches replace a few fields
 * with copy inside update, so the other fields keep their values. The screen reads the same flow
 * through state. Group lists are narrowed to custom groups as they arrive, and choosing a user
 * also decides whether the add-to-group dialog shows.
 */
package com.valvodor.loyalfanscreator.fans.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import com.valvodor.loyalfanscreator.userlib.response.v2.FansGroupType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AddUserToGroupEvent
import unnamed.AndroidResourceHelper
import unnamed.AppLogger
import unnamed.AppNavigator
import unnamed.ErrorReporter
import unnamed.GroupActions
import unnamed.GroupRepository
import unnamed.RemoveGroupEvent
import unnamed.RemoveGroupItem
import unnamed.RemoveUserFromGroupEvent
import unnamed.SearchQueryEvent
import unnamed.SetSelectedUserEvent
import unnamed.UserCustomGroupUiState
import unnamed.UserEvent
import unnamed.SetGroupsEvent
import unnamed.UserSettingsSaver

class UsersCustomGroupsViewModel(
    val sessionStore: UserSettingsSaver,
    val groupRepository: GroupRepository,
    private val userRepository: UserSettingsSaver,
    val eventTracker: AndroidResourceHelper,
    val dialogController: AppNavigator
) : BaseComposeViewModel<UserEvent, UserCustomGroupUiState>() {

    /**
     * Starts from the default UserCustomGroupUiState, and every branch below writes to it.
     */
    val mutableState = MutableStateFlow(UserCustomGroupUiState())

    val state = mutableState
    /**
     * Called once per UI event and returns nothing, so its results reach the screen only through
     * the state flow.
     */
    fun handleEvent(event: UserEvent) {

        when (event) {

            is SetGroupsEvent -> mutableState.update { currentState ->
                currentState.copy(
                    userGroups = event.userLists.filter {
                        // Keeps only lists whose name maps to CUSTOM_GROUPS. All other lists are
                        // dropped, and an empty input leaves userGroups empty.
                        FansGroupType.toFanGroup(
                            it.userListName
                        ) == FansGroupType.CUSTOM_GROUPS
                    })

            }

            is SetSelectedUserEvent -> {
                // The id "no_user_id" still stores the selection fields but keeps the dialog
                // hidden, while any other id opens it.
                val shouldShow = event.userId != "no_user_id"

                AppLogger.instance.debug("SetSelectedUserEvent: userId=${event.userId}, NO_USER_SELECTED_ID=no_user_id, shouldShowDialog=$shouldShow")
                // Name and email are reset to null on every selection, so a previous user's
                // details are not carried over.
                mutableState.update { currentState ->
                    currentState.copy(
                        selectedUserId = event.userId,
                        selectedUserGroups = event.userGroups,
                        currentGroupId = event.currentGroupId,
                        selectedUserName = null,
                        selectedUserEmail = null,
                         showAddUserToGroupDialog = shouldShow
                    )
                }
                AppLogger.instance.debug("After update: showAddUserToGroupDialog=${mutableState.value.showAddUserToGroupDialog}")
            }
            is AddUserToGroupEvent -> {
                val selectedUserId = event.userId
                val ListId = event.group.id

                viewModelScope.launch {

                }

            }
            is RemoveUserFromGroupEvent -> {
                val selectedUserId = event.userId
                val ListId = event.group.id

                viewModelScope.launch {

                }
            }

            // Only the isCreatingGroup flag changes here, and CloseCreateGroup clears it again.
            GroupActions.OpenCreateGroup -> {
                // Open the create group popup
                mutableState.update { currentState ->
                    currentState.copy(isCreatingGroup = true)
                }
            }
            GroupActions.CloseCreateGroup -> {
                mutableState.update { currentState ->
                    currentState.copy(isCreatingGroup = false)
                }
            }

            is SearchQueryEvent -> { //send group name
                // A blank name, whether empty or only whitespace, logs a warning and returns from
                // handleEvent before any coroutine starts.
                val groupName = event.query
                // Validate group name
                if (groupName.isBlank()) {
                    AppLogger.instance.warn("Cannot create group with empty name")
                    return
                }

                viewModelScope.launch {
                }
            }

            GroupActions.Refresh -> {
                // The current time in milliseconds gives refreshTrigger a new value on each
                // refresh. MutableStateFlow skips a value equal to the current one, so a fixed
                // value would not notify observers a second time.
                mutableState.update { currentState ->
                    currentState.copy(refreshTrigger = System.currentTimeMillis())
                }
            }

            is RemoveGroupEvent ->  {
                // Pairs the group id with the current time when storing it in removeGroupItem.
                mutableState.update { currentState ->
                    currentState.copy(removeGroupItem = RemoveGroupItem(event.groupId, System.currentTimeMillis()))
                }

            }

            else -> {
                // Any event type not handled above is passed to ErrorReporter.
                ErrorReporter.noWhenBranchMatched()
            }
        }
    }
}
