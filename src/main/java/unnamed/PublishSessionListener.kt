/*
 * Reacts to the publish session's events for one live broadcast. On connection it builds video
 * constraints for the front or back camera at the preview size and wraps them, with default audio
 * constraints, into stream options bound to the renderer. It then creates the stream on the
 * broadcaster's publish session, hooks its statuses, stores it on the broadcaster and posts a
 * follow-up step to the main thread. On disconnection it pushes a Disconnected state to the
 * broadcaster's state subject; app data is ignored.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.norvanix.fpwcsapi.bean.Connection
import com.norvanix.fpwcsapi.bean.Data
import com.norvanix.fpwcsapi.constraints.AudioConstraints
import com.norvanix.fpwcsapi.constraints.Constraints
import com.norvanix.fpwcsapi.constraints.VideoConstraints
import com.norvanix.fpwcsapi.session.SessionEvent
import com.norvanix.fpwcsapi.session.StreamOptions
import com.valvodor.loyalfanscreator.streaminglib.model.CameraType
import com.valvodor.loyalfanscreator.streaminglib.model.LiveStreamPrivacy
import com.valvodor.loyalfanscreator.streaminglib.model.StreamingState
import org.webrtc.SurfaceViewRenderer

/**
 * Events of NorvanixBroadcaster's publish session: once connected, the local camera of [type] is
 * published as [streamId] into [renderer] at the preview size; a lost connection reports the
 * stream as disconnected.
 */
class PublishSessionListener(
    private val broadcaster: NorvanixBroadcaster,
    private val type: CameraType,
    private val renderer: SurfaceViewRenderer,
    private val url: String,
    private val privacy: LiveStreamPrivacy,
    private val streamId: String,
    private val viewHeight: Int,
    private val viewWidth: Int
) : SessionEvent {

    override fun onConnected(connection: Connection) {
        AppLogger.instance.info("---> goLive: publish session connected to $url as $streamId ($privacy)")
        val video = VideoConstraints().apply {
            setCameraId(
                if (type == CameraType.FRONT) NorvanixBroadcaster.findFrontCameraId()
                else NorvanixBroadcaster.findBackCameraId()
            )
            // Width goes first here, while the constructor takes height before width.
            setResolution(viewWidth, viewHeight)
        }
        val options = StreamOptions(streamId).apply {
            setRenderer(renderer)
            setConstraints(Constraints(AudioConstraints(), video))
        }
        // Set before the stream is created, so the broadcaster keeps this renderer even when the
        // method returns early below.
        broadcaster.localRenderer = renderer
        // With no publish session (null), nothing is published, and the status hook, the stored
        // stream and the posted step are all skipped.
        val stream = broadcaster.publishSession?.createStream(options) ?: return
        // The publish stream's statuses go to the broadcaster's state flow.
        stream.on(CallbackDispatcher(broadcaster, 0))
        broadcaster.publishStream = stream
        // Posted to the main looper, so the step runs later on the main thread, after
        // publishStream is already set.
        Handler(Looper.getMainLooper()).post { ActionCallback3(26, streamId, broadcaster).invoke() }
    }

    override fun onDisconnection(connection: Connection) {
        AppLogger.instance.info("---> goLive: publish session disconnected")
        // Only the state is reported; publishStream and localRenderer keep their values.
        broadcaster.streamStateSubject.onNext(StreamingState.Disconnected())
    }

    override fun onAppData(data: Data) {
    }
}
