package unnamed

import com.valvodor.loyalfanscreator.fans.ui.viewmodel.UserBlockDialogViewModel
import com.valvodor.loyalfanscreator.userlib.model.body.BlockUserOnLiveBody
import com.valvodor.loyalfanscreator.userlib.model.body.BlockUserOnSocialBody
import com.valvodor.loyalfanscreator.userlib.model.body.UnblockUserOnGeneralBody
import kotlinx.coroutines.rx3.await

/**
 * caseIndex picks the channel: 0 is live, 1 is social, and any other value is general. state must
 * be the matching action type.
 */
class BlockUserSuspendLambda(
    private val state: BlockAction,
    private val viewModel: UserBlockDialogViewModel,
    private val userId: String,
    private val caseIndex: Int,
) {
    /**
     * Nothing is returned or rethrown. Each outcome, success or failure, is only logged.
     */
    suspend fun invokeSuspend() {
        when (caseIndex) {
            0 -> {
                try {
                    // A state of the wrong type throws ClassCastException inside the try, so it is
                    // logged as a failed block.
                    val response = if ((state as LiveBlockAction).block) {
                        val blockRepository = viewModel.blockLiveUseCase
                        blockRepository.repository.api
                            .blockOnLive(BlockUserOnLiveBody(userId))
                            .mapResult(BlockResultMappers.liveBlocked)
                            .await()
                    } else {
                        val unblockRepository = viewModel.unblockLiveUseCase
                        unblockRepository.repository.api
                            .unblockOnLive(BlockUserOnLiveBody(userId))
                            .mapResult(UnblockResultMappers.liveUnblocked)
                            .await()
                    }
                    // The mapped response must be a Boolean; anything else throws and is logged as
                    // a failure.
                    val result = response as Boolean
                    AppLog.tree.debug("User $userId live blocked/unblocked: $result")
                } catch (err: Exception) {
                    AppLog.tree.error(err, "Failed to live block/unblock user $userId")
                }
            }
            1 -> {
                try {
                    val response = if ((state as SocialBlockAction).block) {
                        val blockRepository = viewModel.blockSocialUseCase
                        blockRepository.repository.api
                            .blockOnSocial(BlockUserOnSocialBody(userId))
                            .mapResult(SocialBlockMapper.instance)
                            .await()
                    } else {
                        val unblockRepository = viewModel.unblockSocialUseCase
                        unblockRepository.repository.api
                            .unblockOnSocial(BlockUserOnSocialBody(userId))
                            .mapResult(SocialUnblockMapper.instance)
                            .await()
                    }
                    val result = response as Boolean
                    AppLog.tree.debug("User $userId social blocked/unblocked: $result")
                } catch (err: Exception) {
                    AppLog.tree.error(err, "Failed to social block/unblock user $userId")
                }
            }
            else -> {
                try {
                    val response = if ((state as GeneralBlockAction).block) {
                        val blockRepository = viewModel.blockGeneralUseCase
                        val event = GeneralBlockEvent(userId, null)
                        // Unlike live and social, general blocking builds its request through the
                        // repository with null as the first argument. It attaches a callback
                        // carrying the event and repository before mapping.
                        val request = (blockRepository.repository as UserRepository).blockUser(null, userId)
                        val callback = SwitchCallback(19, event, blockRepository)
                        MappedRequest(request, callback, 0)
                            .mapResult(GeneralBlockMappers.generalBlocked)
                            .await()
                    } else {
                        val unblockRepository = viewModel.unblockGeneralUseCase
                        val event = GeneralUnblockEvent(userId)
                        val repository = unblockRepository.repository as UserRepository
                        val request = repository.api.unblockOnGeneral(UnblockUserOnGeneralBody(userId))
                        // Unblocking attaches a callback built from the event, false and the
                        // repository, then maps the result the same way blocking does.
                        val callback = FlagSwitchCallback(event, false, unblockRepository, 19)
                        MappedRequest(request, callback, 0)
                            .mapResult(UnblockResultMappers.generalUnblocked)
                            .await()
                    }
                    val result = response as Boolean
                    AppLog.tree.debug("User $userId general blocked/unblocked: $result")
                } catch (err: Exception) {
                    AppLog.tree.error(err, "Failed to general block/unblock user $userId")
                }
            }
        }
    }
}
