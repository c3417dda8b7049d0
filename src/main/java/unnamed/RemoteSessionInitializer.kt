package unnamed

import com.norvanix.fpwcsapi.session.Session
import com.norvanix.fpwcsapi.session.StreamStatusEvent
import com.valvodor.loyalfanscreator.streaminglib.model.StreamingState

/**
 * Once the play session is connected, plays the caller's stream [streamName] on the remote
 * renderer (the local one while the renderers are switched).
 */
class RemoteSessionInitializer(
    private val state: VideoCallManagerImpl,
    private val playUrl: String,
    private val streamName: String,
    private val token: String,
    private val width: Int,
    private val height: Int,
) : (Session) -> Unit {
    override fun invoke(session: Session) {
        AppLogger.instance.info("videoCall: init remote session $playUrl :: play stream $streamName (${width}x$height)")
        state.playSession = session
        val renderer = if (state.streamingSwitched) state.localRenderer else state.remoteRenderer
        val status = StreamStatusEvent { _, status -> AppLogger.instance.log("videoCall: play stream $streamName :: $status") }
        state.playStream = state.startPlay(session, streamName, token, renderer, {
            // The call is online once the caller's stream plays: the screen drops its loading, the service starts its timer.
            VideoCallManagerImpl.post { state.callState.onNext(StreamingState.Online) }
        }, status)
        state.playCreating = false
    }
}
