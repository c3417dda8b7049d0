package unnamed

import com.valvodor.loyalfanscreator.model.view.videocall.CloseVideoCallEvent
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall
import com.valvodor.loyalfanscreator.viewmodel.videocall.IncomingVideoCallViewModel
import com.google.gson.Gson

/**
 * The incoming-call screen's socket listeners: mode 0 for "video-call-stop" (the caller hung up),
 * mode 1 for "video-call-accepted" (the call was taken). Either way the ringing screen is dismissed.
 */
class IncomingCallEventHandler(
    gson: Gson,
    private val viewModel: IncomingVideoCallViewModel,
    private val mode: Int
) : JsonEventListener(gson, if (mode == 0) CloseVideoCallEvent::class.java else IncomingVideoCall::class.java) {
    override fun handleEvent(event: Any) {
        AppLogger.instance.log("incoming video call ${if (mode == 0) "stopped" else "accepted"}: $event")
        viewModel.dismissLayout.postValue(true)
    }
}
