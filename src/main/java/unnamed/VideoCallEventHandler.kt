/*
 * Turns socket events for a video call screen into view model and call manager updates. The mode
 * picks both the payload class given to JsonEventListener and the branch that handles it. Modes 0
 * to 2 parse an IncomingVideoCall and record a waiting call, a ready call or an accepted call.
 * Mode 3 handles stream urls, 4 handles device toggles and 5 handles the end of a call. Modes 1
 * and 3 share pendingCall and streamUrlReady on the view model, so the ready call is posted once
 * both events have arrived, in either order.
 */
package unnamed

import com.valvodor.loyalfanscreator.model.view.videocall.DeviceToggleEvent
import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallEnded
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall
import com.valvodor.loyalfanscreator.streaminglib.model.data.VideoCallStreamUrl
import com.valvodor.loyalfanscreator.viewmodel.videocall.VideoCallViewModel
import com.google.gson.Gson

/** The call screen's socket listeners; they arrive on the socket's thread, so values are posted to the main thread. */
class VideoCallEventHandler(
    gson: Gson,
    private val viewModel: VideoCallViewModel,
    private val mode: Int
) : JsonEventListener(
    gson,
    when (mode) {
        /**
         * Modes 0, 1 and 2 fall to the else branch and parse IncomingVideoCall.
         */
        5 -> VideoCallEnded::class.java
        4 -> DeviceToggleEvent::class.java
        3 -> VideoCallStreamUrl::class.java
        else -> IncomingVideoCall::class.java
    }
) {
    override fun handleEvent(data: Any) {
        when (mode) {
            0 -> {
                (data as IncomingVideoCall).also {
                    AppLogger.instance.log("video call waiting: $it")
                    viewModel.waitingCallLive.postValue(it)
                }
            }

            1 -> {
                (data as IncomingVideoCall?).also {
                    val logger = AppLogger.instance

                    logger.log("video call is ready $it :: streamUrlReady=${viewModel.streamUrlReady}")

                    // Stored before the check so that a stream url arriving later can find this
                    // call in mode 3; a null payload clears any pending call.
                    viewModel.pendingCall = it
                    if (it != null && viewModel.streamUrlReady) {
                        logger.log("video call ready dispatched after both events arrived")
                        // Cleared before posting so a later stream url event cannot dispatch the
                        // same call again.
                        viewModel.pendingCall = null
                        viewModel.readyCallLive.postValue(it)
                    }
                }
            }

            2 -> {
                (data as IncomingVideoCall).also {
                    val logger = AppLogger.instance
                    logger.log("video call accepted: ${it.user?.userSlug}")
                    val renderHolder = viewModel.holderSource as VideoCallManagerImpl
                    logger.log("set video call data: $it")
                    renderHolder.incomingCall = it
                }
            }

            3 -> {
                (data as VideoCallStreamUrl).also { streamData ->
                    val logger = AppLogger.instance

                    logger.log("video call stream url received: ${streamData.broadcastUrl} :: ${streamData.playUrl}")

                    val renderHolder = viewModel.holderSource as VideoCallManagerImpl

                    logger.log("set stream data: ${streamData.broadcastUrl} :: ${streamData.playUrl}")

                    renderHolder.streamUrl = streamData

                    // True only when both urls are non-null and non-empty; for example, an empty
                    // playUrl leaves it false and keeps any pending call waiting.
                    viewModel.streamUrlReady = streamData.broadcastUrl.isNullOrEmpty().not() && streamData.playUrl.isNullOrEmpty().not()

                    // Covers the order where the call arrived before the urls; in the other order,
                    // mode 1 does the dispatch.
                    viewModel.pendingCall?.let { pendingCall ->
                        if (viewModel.streamUrlReady) {
                            logger.log("video call ready dispatched after both events arrived")
                            viewModel.pendingCall = null
                            viewModel.readyCallLive.postValue(pendingCall)
                        }
                    }
                }

            }
            4 -> {
                (data as DeviceToggleEvent).also {
                    AppLogger.instance.log("video call device toggled:: ${it.deviceType} :: ${it.status}")
                    // Events of another type are only logged, and unknown device types change
                    // nothing.
                    if (it.type == "device-toggle") {
                        when (it.deviceType) {
                            "video" -> {
                                // A true status means the device is on: video sets hasUserVideo to
                                // it, audio sets isUserMuted to its negation, and the call
                                // manager's mute flag is the negation in both cases.
                                viewModel.userState().postValue(
                                    viewModel.displayableUserState().copy(hasUserVideo = it.status))
                                (viewModel.holderSource as VideoCallManagerImpl).isVideoMuted = !it.status
                            }
                            "audio" -> {
                                viewModel.userState().postValue(
                                    viewModel.displayableUserState().copy(isUserMuted = !it.status))
                                (viewModel.holderSource as VideoCallManagerImpl).isAudioMuted = !it.status
                            }
                        }
                    }
                }
            }
            else -> {
                (data as VideoCallEnded).also {
                    // The ended payload takes its user from the last waiting call, or null if none
                    // was recorded.
                    val waitingCall = viewModel.waitingCallLive.value
                    it.user = waitingCall?.user
                    AppLogger.instance.log("video call ended: $it")
                    viewModel.endedLive.postValue(it)
                }
            }
        }
    }
}
