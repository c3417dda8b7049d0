package unnamed

import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamInviteResponseEvent
import com.valvodor.loyalfanscreator.socketcomlib.events.CamJamResponseSendEvent

/**
 * Answers the cam jam invitation [invite] that GoLiveControlFragment's dialog shows: accepted or
 * declined, on the invitation's game and invite token, as the "battle-cam-response" the view model
 * also leaves a cam jam with.
 */
class CamJamInviteListener(
    val fragment: GoLiveControlFragment,
    val invite: CamJamInviteResponseEvent,
) : CamjamInvitationCallback {

    override fun onCamJamAcceptPressed() = answer(true)

    override fun onCamJamDeclinePressed() = answer(false)

    private fun answer(accepted: Boolean) {
        val viewModel = fragment.viewModel
        viewModel.subscribeTo(
            viewModel.lfRepository.send(
                LiveEventRequest(
                    CamJamResponseSendEvent::class.java,
                    CamJamResponseSendEvent(accepted = accepted, inviteToken = invite.inviteToken, gameId = invite.gameId.orEmpty()),
                    "battle-cam-response"
                )
            )
        )
    }
}
