package com.valvodor.loyalfanscreator.blockuser.ui

import com.valvodor.loyalfanscreator.arch.ui.BaseViewModel
import unnamed.AppNavigator
import unnamed.BlockUserAction
import unnamed.BlockUserDialogState
import unnamed.BlockUserNavigator
import unnamed.BlockUserResultHandler
import unnamed.EventChannel
import unnamed.MultiFunction
import androidx.lifecycle.SavedStateHandle
import unnamed.UserEventNotifier
import unnamed.UserSettingsSaver

/**
 * Reads the user's id, name, slug and profile URL from saved state under fixed keys.
 */
class BlockUserDialogViewModel(
        val dependencies: UserSettingsSaver,
        val keyValueStore: SavedStateHandle,
        val resultHandler: BlockUserResultHandler,
        val blockUserAction: BlockUserAction,
        val unblockUserAction: BlockUserAction,
        val mediaDependencies: UserSettingsSaver,
        val profileDependencies: UserSettingsSaver,
        val navigator: AppNavigator,
        val confirmAction: BlockUserAction,
        val cancelAction: BlockUserAction,
        val eventNotifier: UserEventNotifier,
        val blockUserNavigator: BlockUserNavigator
) : BaseViewModel<BlockUserDialogState>() {

    val mutableDialogState = EventChannel<BlockUserDialogEffect>()
    val dialogState = mutableDialogState

    override fun createInitialState(): BlockUserDialogState {
        // A missing name or slug becomes an empty string, but the profile URL stays nullable and
        // is passed through as stored.
        val userName = keyValueStore.get<String>(".userName.key").orEmpty()
        val userSlug = keyValueStore.get<String>(".userSlug.key").orEmpty()
        val profileUrl = keyValueStore.get<String>(".userProfileUrl.key")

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
        super.reload()

        // A missing user id becomes an empty string, and the request below still runs with it.
        val userId = keyValueStore.get<String>(".userId.key").orEmpty()

        // Block status is fetched on every reload, after the base reload, so each reload repeats
        // the request.
        subscribeWithCallbacks(
                dependencies.repository.followersApi.getProvider(userId)
                        .emitData(MultiFunction.BLOCK_STATUS_MAPPER),
                ::handleSuccess)
    }

    private suspend fun handleSuccess() {
    }
}
