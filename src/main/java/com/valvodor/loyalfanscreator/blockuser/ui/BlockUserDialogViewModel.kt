/*
 * Backs the dialog for blocking one user, whose id, name, slug and profile URL are read from the
 * SavedStateHandle under fixed keys. The initial state comes from those saved values. reload
 * fetches the user's block statuses and merges the mapped summary into state. blockWithPassword
 * sends the password-checked block and, only when it succeeds, spreads the block to the socket and
 * the event bus before reporting back.
 */
package com.valvodor.loyalfanscreator.blockuser.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AppNavigator
import unnamed.BlockStatusSummary
import unnamed.BlockUserDialogEffect
import unnamed.BlockUserDialogState
import unnamed.BlockUserNavigator
import unnamed.BlockUserTextFormatter
import unnamed.EventChannel
import unnamed.FlowWrapper
import unnamed.GroupRepository
import unnamed.MultiFunction
import androidx.lifecycle.SavedStateHandle
import unnamed.StateUpdateLambda
import unnamed.UserSettingsSaver
import unnamed.BlockUserResultAction
import unnamed.BlockedUser
import unnamed.ChatTopicRequest
import unnamed.MultiCallbackHandler
import com.valvodor.loyalfanscreator.socketcomlib.events.BlockEvent

class BlockUserDialogViewModel(
        @JvmField val dependencies: UserSettingsSaver,
        @JvmField val keyValueStore: SavedStateHandle,
        @JvmField val resultHandler: FlowWrapper,
        @JvmField val blockUserAction: GroupRepository,
        @JvmField val unblockUserAction: GroupRepository,
        @JvmField val mediaDependencies: UserSettingsSaver,
        @JvmField val userDependencies: UserSettingsSaver,
        @JvmField val navigator: AppNavigator,
        @JvmField val confirmAction: GroupRepository,
        @JvmField val cancelAction: GroupRepository,
        @JvmField val blockUserTextFormatter: BlockUserTextFormatter,
        @JvmField val eventBus: BlockUserNavigator
) : BaseViewModel<BlockUserDialogState>() {

    /**
     * Channel for one-shot dialog effects; dialogState exposes this same instance.
     */
    @JvmField val mutableDialogState = EventChannel<BlockUserDialogEffect>()
    val dialogState = mutableDialogState

    override fun createInitialState(): BlockUserDialogState {
        // A missing name or slug becomes an empty string, while a missing profile URL stays null.
        val userName = keyValueStore.get<String>(".userName.key").orEmpty()
        val userSlug = keyValueStore.get<String>(".userSlug.key").orEmpty()
        val profileUrl = keyValueStore.get<String>(".userProfileUrl.key")

        // The arguments are positional, so their order must match the BlockUserDialogState
        // constructor exactly.
        return BlockUserDialogState(
                true,
                false,
                false,
                false,
                false,
                false,
                "",
                profileUrl,
                userName,
                userSlug,
                "",
                null,
                false,
                true,
                true,
                true
        )
    }

    override fun reload() {
        // The base reload runs first, and the block-status request is then added on top of it.
        super.reload()

        // A missing id becomes an empty string and is still sent to the request.
        val userId = keyValueStore.get<String>(".userId.key").orEmpty()

        // The mapped value is cast to BlockStatusSummary before it is merged into state.
        subscribeWithCallbacks(
                dependencies.repository.followersApi.getUserBlockedStatuses(userId)
                        .map(MultiFunction.BLOCK_STATUS_MAPPER),
                { summary -> updateState(StateUpdateLambda(18, summary as BlockStatusSummary, this)) })
    }

    /**
     * Blocks a subscribed fan everywhere once the creator's password is confirmed
     * (ConfirmBlockDialogFragment): the general block with the password, then, as a block that needs
     * none, the socket's block event and the block updates. [onResult] hears whether it was taken.
     */
    fun blockWithPassword(password: String, onResult: (Boolean) -> Unit) {
        val userId = keyValueStore.get<String>(".userId.key").orEmpty()
        // Captured before the request starts, so the result action gets the state from when
        // blocking began, not the state when the answer arrives.
        val state = viewState
        subscribeWithCallbacks(
            cancelAction.repository.blockOnGeneral(password, userId).map(MultiCallbackHandler.BLOCK_USER_MAPPER),
            { blocked ->
                BlockUserResultAction(this, state, 1).invoke(blocked)
                // Only an explicit true counts; false or null skips every follow-up step below.
                if (blocked == true) {
                    // Publishes a block event for this user id on the private-block topic.
                    subscribeWithDefaults(resultHandler.wrapAsFlow(ChatTopicRequest(BlockEvent::class.java, BlockEvent("", userId, "block"), "private-block")))
                    // Both streams and both the live and social flags mark the same user id as
                    // blocked.
                    eventBus.blockUpdates.onNext(BlockedUser(userId, true))
                    eventBus.blockStateUpdates.onNext(BlockedUser(userId, true))
                    eventBus.setLiveBlocked(userId, true)
                    eventBus.setSocialBlocked(userId, true)
                }
                // This runs after the follow-ups have been started, so the caller hears the result
                // last.
                onResult(blocked == true)
            },
            { onResult(false) }
        )
    }
}
