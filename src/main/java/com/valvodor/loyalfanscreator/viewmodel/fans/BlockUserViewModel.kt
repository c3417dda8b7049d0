/*
 * Holds the user whose blocks are being edited and exposes a loading flag plus separate one-shot
 * result channels for blocking and unblocking on each scope. Each public result is the same
 * instance as its private backing field, so observers and writers share it. `user` must be
 * assigned before `buildBlockedUser` is called, because it is lateinit and reading it earlier
 * throws.
 */
package com.valvodor.loyalfanscreator.viewmodel.fans

import repository.SubscriberRepository
import fans.FanNavigation
import androidx.lifecycle.MutableLiveData
import com.valvodor.loyalfanscreator.userlib.model.DisplayableUser
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import provider.ResourceProvider
import event.SingleEvent

class BlockUserViewModel(
    private val socialRepository: SubscriberRepository,
    private val socialNavigation: FanNavigation,
    private val messagingRepository: SubscriberRepository,
    private val messagingNavigation: FanNavigation,
    private val generalRepository: SubscriberRepository,
    private val generalNavigation: FanNavigation,
    private val resources: ResourceProvider
) : BaseLFViewModel() {

    private val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Publicly typed as MutableLiveData, so outside code can also set the loading value.
     */
    val loading: MutableLiveData<Boolean> = loadingState

    private val blockSocialEvent = SingleEvent<Boolean>()
    val blockSocialResult = blockSocialEvent

    private val blockMessagingEvent = SingleEvent<Boolean>()
    val blockMessagingResult = blockMessagingEvent

    private val blockGeneralEvent = SingleEvent<Boolean>()
    val blockGeneralResult = blockGeneralEvent

    private val blockLivesEvent = SingleEvent<Boolean>()
    val blockLivesResult = blockLivesEvent


    private val unblockSocialEvent = SingleEvent<Boolean>()
    val unblockSocialResult = unblockSocialEvent

    private val unblockMessagingEvent = SingleEvent<Boolean>()
    val unblockMessagingResult = unblockMessagingEvent

    private val unblockGeneralEvent = SingleEvent<Boolean>()
    val unblockGeneralResult = unblockGeneralEvent

    /**
     * Set by the screen before any call that reads it; an unassigned read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: DisplayableUser

    /**
     * Returns a copy whose hasAnyBlock is recomputed from the four flags; for example, a user
     * blocked only on lives gets hasAnyBlock = true.
     */
    fun buildBlockedUser() = user.copy(hasAnyBlock = buildHasAnyBlock())

    /**
     * True if any one of the four scopes is blocked; false only when all four flags are false.
     */
    private fun buildHasAnyBlock() =
            user.isBlockedOnSocial ||
                    user.isBlockedOnMessaging ||
                    user.isBlockedOnGeneral
                    || user.isBlockedOnLives
}
