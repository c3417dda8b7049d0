package unnamed

import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallDisplayableUserState
import com.valvodor.loyalfanscreator.streaminglib.model.StreamingState
import com.valvodor.loyalfanscreator.userlib.model.User
import com.valvodor.loyalfanscreator.viewmodel.videocall.VideoCallViewModel

/**
 * kind 0 expects a User, 1 a StreamingState, anything else a Boolean. A mismatched value throws
 * ClassCastException.
 */
class VideoCallStateObserver(
        val viewModel: VideoCallViewModel,
        val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?): Unit = when(kind) {
        0 -> { val user = value as User
                val userStateData = viewModel.userStateData()
                val userState: VideoCallDisplayableUserState = viewModel.userState()
                // A missing photo or images still copies the state, with a null image URL.
                user.profilePhoto.let { photo ->
                    userStateData.setValue(userState.copy(
                            profileImgUrl = photo?.images?.original
                    ))
                }
        }
        1 -> { val state = value as StreamingState
                AppLogger.instance.log("streaming state changed: $state")
                when (state) {
                    StreamingState.Online -> {
                        viewModel.userStateData().setValue(viewModel.userState().copy(
                                isOnline = true
                        ))
                    }
                    is StreamingState.Disconnected -> {
                    }
                    StreamingState.Timeout -> {
                        viewModel.streamingTimeout.setValue(true)
                    }
                    else -> ErrorHandler.reportUnhandled()
                }
            }
        else -> {
            value as Boolean
            viewModel.postConnectionReady.let { connectionState ->
                val socketConnected = value

                AppLogger.instance.log("socket connection changed: $socketConnected")

                // Only flips null or false to true. A lost socket never resets it here.
                if (socketConnected && (connectionState.getValue() == null || connectionState.getValue() == false)) {
                    AppLogger.instance.log("Post connection ready")
                    connectionState.setValue(true)
                }
            }
        }
    }
}
