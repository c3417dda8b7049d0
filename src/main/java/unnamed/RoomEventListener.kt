package unnamed

import android.os.Looper

import com.google.gson.Gson
import com.valvodor.loyalfanscreator.goliveskeleton.ui.viewmodel.GoLiveViewModel
import com.valvodor.loyalfanscreator.socketcomlib.events.PrivateInvitationEvent

/**
 * Two go-live room events that only pass a notice on to the host's screen: kind 0 is "empty_room"
 * (nobody is left in a private room: the screen offers going public), kind 1 is
 * "room-private-invitation" (a viewer asks for a private show: the screen shows the invitation).
 */
class RoomEventListener(gson: Gson, val viewModel: GoLiveViewModel, val kind: Int) :
    JsonEventListener(gson, if (kind == 1) PrivateInvitationEvent::class.java else Any::class.java) {

    override fun handleEvent(event: Any) {
        // The socket hands events over on its own thread; the view model's values are set on the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            viewModel.handler.post { handleEvent(event) }
            return
        }
        when (kind) {
            0 -> {
                AppLogger.instance.info("goLive# room is empty")
                viewModel._privacyPopupEvent.postValue(Unit)
            }
            else -> {
                val invitation = event as PrivateInvitationEvent
                AppLogger.instance.info("goLive# private invitation from ${invitation.userSlug}")
                viewModel._showPopupEvent.postValue(invitation)
            }
        }
    }
}
