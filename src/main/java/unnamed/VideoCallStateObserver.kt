/*
 * Pushes observed values into the video call view model. For a user it replaces the displayed
 * photo URL. For the Online streaming state it marks the remote stream as playing. For a connected
 * socket it sets callResolution to true.
 */
package unnamed

import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallDisplayableUserState
import com.valvodor.loyalfanscreator.streaminglib.model.StreamingState
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.viewmodel.videocall.VideoCallViewModel

/**
 * kind 0 expects a User, 1 a StreamingState (the call's), anything else a Boolean (the
 * socket connected). A mismatched value throws ClassCastException.
 */
class VideoCallStateObserver(
        val viewModel: VideoCallViewModel,
        val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit = when(kind) {
        // Copies the current displayable state, changing only photoUrl; a missing photo or images
        // gives a null URL.
        0 -> { val user = value as User
                val userStateData = viewModel.userState()
                val userState: VideoCallDisplayableUserState = viewModel.displayableUserState()
                user.profilePhoto.let { photo ->
                    userStateData.setValue(userState.copy(
                            photoUrl = photo?.images?.original
                    ))
                }
        }
        1 -> { val state = value as StreamingState
                AppLogger.instance.log("streaming state changed: $state")
                // The caller's stream plays: the screen stops showing its loading.
                if (state == StreamingState.Online) {
                    viewModel.userState().setValue(viewModel.displayableUserState().copy(
                            remoteStreamPlaying = true
                    ))
                }
                Unit
            }
        else -> {
            value as Boolean
            viewModel.callResolution.let { connectionState ->
                val socketConnected = value

                AppLogger.instance.log("socket connection changed: $socketConnected")

                // Only a move to true is written: a true value with a null or false current state
                // sets true, a disconnect sets nothing, and a state already true is not rewritten.
                if (socketConnected && (connectionState.getValue() == null || connectionState.getValue() == false)) {
                    AppLogger.instance.log("Post connection ready")
                    connectionState.setValue(true)
                }
            }
        }
    }
}
