/*
 * Blocks or unblocks one user on one of three scopes chosen by caseIndex: 0 for live, 1 for
 * social, and any other value for general. Each branch casts state to its matching event type and
 * reads its blocked flag to pick the block or unblock call. It then maps the Rx result through
 * BLOCK_USER_MAPPER, awaits it and logs it as a Boolean. Every step sits inside a try, so request
 * errors, a state of the wrong type or a non-Boolean result are logged and never reach the caller.
 */
package unnamed

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserBlockDialogViewModel
import com.valvodor.loyalfanscreator.userlib.model.body.BlockUserOnLiveBody
import com.valvodor.loyalfanscreator.userlib.model.body.BlockUserOnSocialBody
import com.valvodor.loyalfanscreator.userlib.model.body.UnblockUserOnGeneralBody
import kotlinx.coroutines.rx3.await

/**
 * state must be the event type that caseIndex selects: GeneralBlockEvent for 0, MessageBlockEvent
 * for 1 and SubscriberBlockEvent otherwise. Any other pairing fails the cast and only logs an
 * error.
 */
class BlockUserSuspendLambda(
    private val state: BlockEvent,
    private val viewModel: UserBlockDialogViewModel,
    private val userId: String,
    private val caseIndex: Int,
) {
    /**
     * Suspends until the chosen request completes, and returns normally even when the request
     * fails.
     */
    suspend fun invokeSuspend() {
        when (caseIndex) {
            0 -> {
                try {
                    val response = if ((state as GeneralBlockEvent).blocked) {
                        // Blocking and unblocking read different view-model properties,
                        // groupRepository here and repositories below. Both calls wrap userId in a
                        // BlockUserOnLiveBody.
                        val blockRepository = viewModel.groupRepository
                        blockRepository.repository.api
                            .blockMemberOnLive(BlockUserOnLiveBody(userId))
                            .map(MultiCallbackHandler.BLOCK_USER_MAPPER)
                            .await()
                    } else {
                        val unblockRepository = viewModel.repositories
                        unblockRepository.repository.api
                            .unblockMemberOnLive(BlockUserOnLiveBody(userId))
                            .map(MultiCallbackHandler.BLOCK_USER_MAPPER)
                            .await()
                    }
                    // A mapped value that is not a Boolean throws ClassCastException here, which
                    // the catch below logs.
                    val result = response as Boolean
                    AppLogger.info("User $userId live blocked/unblocked: $result")
                } catch (err: Exception) {
                    AppLogger.error(err, "Failed to live block/unblock user $userId")
                }
            }
            1 -> {
                try {
                    // Follows the live branch, but calls the social endpoints with
                    // BlockUserOnSocialBody.
                    val response = if ((state as MessageBlockEvent).blocked) {
                        val blockRepository = viewModel.blockGroupRepository
                        blockRepository.repository.api
                            .blockFriendOnSocial(BlockUserOnSocialBody(userId))
                            .map(MultiCallbackHandler.BLOCK_USER_MAPPER)
                            .await()
                    } else {
                        val unblockRepository = viewModel.blockRepositories
                        unblockRepository.repository.api
                            .unblockFriendOnSocial(BlockUserOnSocialBody(userId))
                            .map(MultiCallbackHandler.BLOCK_USER_MAPPER)
                            .await()
                    }
                    val result = response as Boolean
                    AppLogger.info("User $userId social blocked/unblocked: $result")
                } catch (err: Exception) {
                    AppLogger.error(err, "Failed to social block/unblock user $userId")
                }
            }
            else -> {
                try {
                    val response = if ((state as SubscriberBlockEvent).blocked) {
                        val blockRepository = viewModel.reactionsHelper
                        // The Credentials event carries userId with a null second value and goes
                        // to the callback holder, not to the request.
                        val event = Credentials(userId, null)
                        // Unlike live and social, general blocking builds its request through the
                        // repository with null as the first argument (no password: not a
                        // subscriber). It attaches the callback GeneralBlockToggleCoroutine uses.
                        val request = (blockRepository.primary as SubscriptionApi).users.blockUser(null, userId)
                        val callback = TypedHolder(19, event, viewModel.flowWrapper.upstream)
                        // Both general branches wrap the request and callback in AccountSession
                        // with a third argument of 0 before mapping. The live and social branches
                        // instead map the api call directly.
                        AccountSession(request, callback, 0)
                            .map(MultiCallbackHandler.BLOCK_USER_MAPPER)
                            .await()
                    } else {
                        val unblockRepository = viewModel.taggedDispatcher
                        val event = UserIdParam(userId)
                        // A repository that is not a SubscriptionApi fails this cast inside the
                        // try and is logged as a general failure.
                        val repository = (unblockRepository.repository as SubscriptionApi).users
                        val request = repository.api.unblockUserOnGeneral(UnblockUserOnGeneralBody(userId))
                        // Unblocking attaches a callback built from the event, false and the
                        // dialog's FlowWrapper (Dispatcher kind 19 sends the unblock on the socket), then maps the result.
                        val callback = Dispatcher(event, false, viewModel.flowWrapper, 19)
                        AccountSession(request, callback, 0)
                            .map(MultiCallbackHandler.BLOCK_USER_MAPPER)
                            .await()
                    }
                    val result = response as Boolean
                    AppLogger.info("User $userId general blocked/unblocked: $result")
                } catch (err: Exception) {
                    AppLogger.error(err, "Failed to general block/unblock user $userId")
                }
            }
        }
    }
}
