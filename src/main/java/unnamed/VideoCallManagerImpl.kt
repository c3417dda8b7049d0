package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.norvanix.fpwcsapi.FPSurfaceViewRenderer
import com.norvanix.fpwcsapi.Norvanix
import com.norvanix.fpwcsapi.bean.Connection
import com.norvanix.fpwcsapi.bean.Data
import com.norvanix.fpwcsapi.bean.StreamStatus
import com.norvanix.fpwcsapi.session.Session
import com.norvanix.fpwcsapi.session.SessionEvent
import com.norvanix.fpwcsapi.session.SessionOptions
import com.norvanix.fpwcsapi.session.Stream
import com.norvanix.fpwcsapi.session.StreamOptions
import com.norvanix.fpwcsapi.session.StreamStatusEvent
import com.valvodor.loyalfanscreator.streaminglib.model.StreamingState
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall
import com.valvodor.loyalfanscreator.streaminglib.model.data.VideoCallStreamUrl
import io.reactivex.rxjava3.subjects.BehaviorSubject
import unnamed.NorvanixBroadcaster.Companion.toWebSocketUrl

/** The app's one video call: what the call screen, its view model and the call service share. */
interface VideoCallManager

/**
 * Holds the video call in progress over the WebRTC client: the incoming call and its stream
 * addresses, the publish session and stream (this user's camera, on the local renderer) and the
 * play session and stream (the caller's, on the remote renderer).
 */
class VideoCallManagerImpl(@JvmField val context: Context) : VideoCallManager {

    @JvmField val handler = Handler(Looper.getMainLooper())

    /** The call as the socket announced it, and where its streams are published and played. */
    @JvmField var incomingCall: IncomingVideoCall? = null
    @JvmField var streamUrl: VideoCallStreamUrl? = null

    @JvmField var publishSession: Session? = null
    @JvmField var publishStream: Stream? = null
    @JvmField var publishCreating = false
    @JvmField var streamPublished = false

    @JvmField var playSession: Session? = null
    @JvmField var playStream: Stream? = null
    @JvmField var playCreating = false

    @JvmField var localRenderer: FPSurfaceViewRenderer? = null
    @JvmField var remoteRenderer: FPSurfaceViewRenderer? = null
    /** The two renderers swapped: this user's camera full screen, the caller's in the corner. */
    @JvmField var streamingSwitched = false

    /** This user's camera turned off. */
    @JvmField var cameraOff = false
    /** The caller's camera and microphone, as the caller's device-toggle events report them. */
    @JvmField var isVideoMuted = false
    @JvmField var isAudioMuted = false

    /** The call's streaming state (online once the caller's stream plays), for the call service and screen. */
    @JvmField val callState: BehaviorSubject<StreamingState> = BehaviorSubject.create()

    fun isVideoCallInProgress(): Boolean = publishStream != null || playStream != null

    /**
     * Connects a session to the media server at [url]; [onConnected] gets it once connected, on the
     * main thread (the streams it starts set up their renderers, which only that thread may do).
     */
    fun createSession(url: String, onConnected: (Session) -> Unit) {
        val session = Norvanix.createSession(SessionOptions(url.toWebSocketUrl()))
        session.on(object : SessionEvent {
            override fun onConnected(connection: Connection) = post { onConnected(session) }
            override fun onDisconnection(connection: Connection) {
                AppLogger.instance.log("videoCall: session disconnected")
            }
            override fun onAppData(data: Data) {}
        })
        session.connect(Connection())
    }

    /** Publishes this user's camera as [streamName] on [renderer]; [onPublished] runs once it is out. */
    fun startPublish(
        session: Session, url: String, streamName: String, token: String, renderer: FPSurfaceViewRenderer?,
        width: Int, height: Int, onPublished: () -> Unit, onStatus: StreamStatusEvent,
    ): Stream = startStream(session, streamName, token, renderer, onPublished, onStatus, publish = true)

    /** Plays the caller's stream [streamName] on [renderer]. */
    fun startPlay(
        session: Session, streamName: String, token: String, renderer: FPSurfaceViewRenderer?,
        onPlaying: () -> Unit, onStatus: StreamStatusEvent,
    ): Stream = startStream(session, streamName, token, renderer, onPlaying, onStatus, publish = false)

    private fun startStream(
        session: Session, streamName: String, token: String, renderer: FPSurfaceViewRenderer?,
        onStarted: () -> Unit, onStatus: StreamStatusEvent, publish: Boolean,
    ): Stream {
        val options = StreamOptions(streamName).apply {
            renderer?.let { setRenderer(it) }
            custom = mutableMapOf("token" to token)
        }
        val stream = session.createStream(options)
        stream.on { started, status ->
            onStatus.onStreamStatus(started, status)
            if (status == StreamStatus.PUBLISHING || status == StreamStatus.PLAYING) onStarted()
        }
        if (publish) stream.publish() else stream.play()
        return stream
    }

    fun setCameraOn(on: Boolean) {
        cameraOff = !on
        if (on) publishStream?.unmuteVideo() else publishStream?.muteVideo()
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        /** Runs [action] on the main thread. */
        @JvmStatic
        fun post(action: Runnable) {
            mainHandler.post(action)
        }

        /** Runs [action] on the main thread, as post does. */
        @JvmStatic
        fun dispatch(action: Runnable) {
            mainHandler.post(action)
        }
    }
}
