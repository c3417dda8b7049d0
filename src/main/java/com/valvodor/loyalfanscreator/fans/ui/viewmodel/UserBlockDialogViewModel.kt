/*
 * Runs a dialog that toggles a user's block flags and asks subscribers for a password before
 * blocking them. initialize must run first: it stores the userId that every launch needs and
 * copies the current flags into the state. handleEvent updates the state right away. If userId is
 * set, it then launches a helper coroutine for that user on Dispatchers.IO. Password input and the
 * password dialog are tracked in the same FanBlockedUiState.
 */
package com.valvodor.loyalfanscreator.fans.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.valvodor.loyalfanscreator.arch.ui.BaseComposeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BlockEvent
import unnamed.BlockUserSuspendLambda
import unnamed.ConversationMenuRepositories
import unnamed.FanBlockedUiState
import unnamed.FlowWrapper
import unnamed.GeneralBlockEvent
import unnamed.GeneralBlockToggleCoroutine
import unnamed.GroupRepository
import unnamed.LiveBlockEvent
import unnamed.MessageBlockEvent
import unnamed.PasswordInputEvent
import unnamed.ReactionsHelper
import unnamed.SingletonHolder
import unnamed.SubscriberBlockEvent
import unnamed.TaggedDispatcher
import unnamed.ViewModelCoroutine2

class UserBlockDialogViewModel(
    val reactionsHelper: ReactionsHelper,
    val taggedDispatcher: TaggedDispatcher,
    val groupRepository: GroupRepository,
    val repositories: ConversationMenuRepositories,
    val blockGroupRepository: GroupRepository,
    val blockRepositories: ConversationMenuRepositories,
    val flowWrapper: FlowWrapper,
) : BaseComposeViewModel<BlockEvent, FanBlockedUiState>() {

    val _state = MutableStateFlow(FanBlockedUiState())
    val uiState: MutableStateFlow<FanBlockedUiState> = _state

    /**
     * This is null until initialize runs. While it is null, every branch that launches a coroutine
     * returns early, after its state update has already been applied.
     */
    var userId: String? = null

    fun handleEvent(event: BlockEvent) {
        when (event) {
            is SubscriberBlockEvent -> {
                // Non-subscribers are blocked or unblocked in one step: all four flags take
                // event.blocked, the password is cleared, and a BlockUserSuspendLambda is launched
                // for the user.
                if (!_state.value.isFanSubscriber) {
                    val blocked = event.blocked
                    _state.update { it.copy(isGeneralBlocked = blocked, isLiveBlocked = blocked, isMessageBlocked = blocked, isSocialBlocked = blocked, passwordInput = "") }
                    val uid = userId ?: return
                    viewModelScope.launch(Dispatchers.IO) { BlockUserSuspendLambda(event, this@UserBlockDialogViewModel, uid, 2).invokeSuspend() }
                } else if (event.blocked) {
                    // Blocking a subscriber takes two events. The first opens the password dialog
                    // with empty input. A confirmed one marks the request as submitting and
                    // launches GeneralBlockToggleCoroutine with 0.
                    if (!event.confirmed) {
                        _state.update { it.copy(showSubscriberPasswordDialog = true, passwordInput = "", passwordDoesNotMatch = false) }
                    } else {
                        _state.update { it.copy(submittingBlockRequest = true, passwordDoesNotMatch = false) }
                        val uid = userId ?: return
                        viewModelScope.launch(Dispatchers.IO) { GeneralBlockToggleCoroutine(this@UserBlockDialogViewModel, uid, 0)() }
                    }
                } else {
                    // Unblocking a subscriber needs no password: every flag is cleared locally and
                    // GeneralBlockToggleCoroutine is launched with 1 instead of 0.
                    _state.update { it.copy(isGeneralBlocked = false, isLiveBlocked = false, isMessageBlocked = false, isSocialBlocked = false, passwordInput = "") }
                    val uid = userId ?: return
                    viewModelScope.launch(Dispatchers.IO) { GeneralBlockToggleCoroutine(this@UserBlockDialogViewModel, uid, 1)() }
                }
            }

            is GeneralBlockEvent -> {
                _state.update { it.copy(isLiveBlocked = event.blocked) }
                val uid = userId ?: return
                viewModelScope.launch(Dispatchers.IO) { BlockUserSuspendLambda(event, this@UserBlockDialogViewModel, uid, 0).invokeSuspend() }
            }

            is LiveBlockEvent -> {
                _state.update { it.copy(isMessageBlocked = event.blocked) }
                val uid = userId ?: return
                viewModelScope.launch(Dispatchers.IO, block = ViewModelCoroutine2(event, uid, this@UserBlockDialogViewModel, null, 14))
            }

            is MessageBlockEvent -> {
                _state.update { it.copy(isSocialBlocked = event.blocked) }
                val uid = userId ?: return
                viewModelScope.launch(Dispatchers.IO) { BlockUserSuspendLambda(event, this@UserBlockDialogViewModel, uid, 1).invokeSuspend() }
            }

            is PasswordInputEvent -> {
                // Typing clears passwordDoesNotMatch, so an earlier mismatch message goes away
                // while the user edits.
                _state.update { it.copy(passwordInput = event.password, passwordDoesNotMatch = false) }
            }

            // This event is matched by equality against the shared instance; it closes the
            // password dialog and discards any typed password.
            SingletonHolder.INSTANCE -> {
                _state.update { it.copy(showSubscriberPasswordDialog = false, passwordInput = "") }
            }
        }
    }

    /**
     * Copies only the block flags, isFanSubscriber and subscriptionPrice. Dialog fields such as
     * passwordInput and passwordDoesNotMatch keep their current values.
     */
    fun initialize(uid: String, blockStatus2: FanBlockedUiState) {
        // A later call for another user replaces userId, so later launches act on the new id.
        userId = uid
        _state.update { it.copy(isGeneralBlocked = blockStatus2.isGeneralBlocked, isLiveBlocked = blockStatus2.isLiveBlocked, isMessageBlocked = blockStatus2.isMessageBlocked, isSocialBlocked = blockStatus2.isSocialBlocked, isFanSubscriber = blockStatus2.isFanSubscriber, subscriptionPrice = blockStatus2.subscriptionPrice) }
    }
}
