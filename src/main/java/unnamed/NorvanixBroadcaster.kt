/*
 * Drives live video through the Norvanix library with two separate sessions: startCamJamStream
 * connects a publishing session for the local camera, while setCamJamDetails opens one shared
 * viewing session, queuing requests until it is connected, and playStreamForUser creates one
 * remote stream per user slug. Session and stream listeners receive this instance, and remote
 * renderers are published through renderersSubject, which callers observe as a Flowable that keeps
 * only the latest list. sessionState gates the viewing session between NONE, CONNECTING and
 * CONNECTED, and onCamJamUnsupported tears down every remote stream and resets it to NONE.
 * stopBroadcast ends the publishing side and then calls onCamJamUnsupported as well.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.valvodor.loyalfanscreator.streaminglib.model.CameraType
import com.valvodor.loyalfanscreator.streaminglib.model.GoLiveUserRenderer
import com.valvodor.loyalfanscreator.streaminglib.model.LiveStreamPrivacy
import com.valvodor.loyalfanscreator.streaminglib.model.StreamSessionState
import com.valvodor.loyalfanscreator.streaminglib.model.StreamingState
import com.norvanix.fpwcsapi.Norvanix
import com.norvanix.fpwcsapi.bean.Connection
import com.norvanix.fpwcsapi.constraints.AudioConstraints
import com.norvanix.fpwcsapi.constraints.Constraints
import com.norvanix.fpwcsapi.constraints.VideoConstraints
import com.norvanix.fpwcsapi.session.Session
import com.norvanix.fpwcsapi.session.SessionOptions
import com.norvanix.fpwcsapi.session.Stream
import com.norvanix.fpwcsapi.session.StreamOptions
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.net.URI
import org.webrtc.SurfaceViewRenderer

class NorvanixBroadcaster(
    val appContext: Context,
    val tokenProvider: TokenProvider,
    val streamConfig: AppPrefsCameraHelper,
    val listener: TaskDispatcher,
    val socketHolder: SocketManager
) : LiveStreamer {

    /**
     * Viewing session shared by all remote CamJam streams; it is distinct from publishSession,
     * which carries the local camera.
     */
    var session: Session? = null
    var publishSession: Session? = null
    var publishStream: Stream? = null
    var localRenderer: SurfaceViewRenderer? = null
    /**
     * Starts with an empty list, so getRenderers() returns an empty list before any renderer is
     * emitted, and each new subscriber receives the latest list at once.
     */
    val renderersSubject = BehaviorSubject.createDefault(emptyList<GoLiveUserRenderer>())
    var sessionState = StreamSessionState.NONE
    // Remote CamJam streams, keyed by user slug
    val streamsByUserId = HashMap<String, Stream>()
    /**
     * Holds setCamJamDetails() requests made while the remote session is not yet CONNECTED.
     */
    val pendingRequests = ArrayList<WaitingCamJamStream>()
    /**
     * Starts as Disconnected; as a BehaviorSubject it hands its latest state to each new
     * subscriber of getStreamState().
     */
    val streamStateSubject = BehaviorSubject.createDefault<StreamingState>(StreamingState.Disconnected())

    override fun createStreamer(activity: Context) {
        AppLogger.instance.info("init flash phoner")
        Norvanix.init(activity)
    }

    override fun clear() {
        AppLogger.instance.info("clear flash phoner")
    }

    override fun startCamJamStream(
        type: CameraType,
        url: String,
        privacyState: LiveStreamPrivacy,
        streamId: String,
        surfaceView: SurfaceViewRenderer,
        viewHeight: Int,
        viewWidth: Int
    ) {
        val wsUrl = url.toWebSocketUrl()
        // The websocket origin is derived from url, so any path or query in it is dropped.
        publishSession = Norvanix.createSession(SessionOptions(wsUrl))
        publishSession?.on(
            PublishSessionListener(
                this,
                type,
                surfaceView,
                url,
                privacyState,
                streamId,
                viewHeight,
                viewWidth
            )
        )
        // The connection announces the caller's view size, not a fixed resolution.
        val connection =
            Connection().apply {
                setAppKey("ModelApp")
                setWidth(viewWidth)
                setHeight(viewHeight)
            }


        publishSession?.connect(connection)
    }

    override fun setAudioMute(mute: Boolean) {
        val logger = AppLogger.instance
        logger.debug("phone Publish stream Set audio mute: $mute")
        // Does nothing while publishStream is null.
        if (mute) {
            publishStream?.muteAudio()
        } else {
            publishStream?.unmuteAudio()
        }
    }

    override fun setMirrorMode(mirror: Boolean) {
        this.localRenderer?.setMirror(mirror)
        this.localRenderer?.requestLayout()
    }

    override fun switchCamera(type: CameraType) {
        val logger = AppLogger.instance
        logger.info(
            "phone switch camera ${publishSession != null} ${publishStream != null} :: $type"
        )
        // Without a publishing session there is no stream to switch, so the request is dropped.
        if (publishSession == null) return
        val cameraId = when (type) {
            CameraType.FRONT -> findFrontCameraId()
            else -> findBackCameraId()
        }
        // The id is matched back against the device list to get the label that switchCamera needs;
        // a device with a null label ends the method without switching.
        val videoSelected = Norvanix.getMediaDevices().videoList.filter { videoDevice ->
            videoDevice.id == cameraId
        }
        videoSelected.firstOrNull()?.let { videoDevice ->
            val label = videoDevice.label ?: return

            publishStream?.switchCamera(
                CameraSwitchLogger(cameraId, label, 0),
                label
            )
        }
    }

    override fun startCapture(surfaceView: SurfaceView, type: CameraType) {
        // Always throws for this streamer.
        throw IllegalStateException("Norvanix does not support this action")
    }

    override fun initLiveBroadcast(type: CameraType, streamUrl: String, surfaceView: SurfaceView) {
        throw IllegalStateException("Norvanix does not support this action")
    }

    /**
     * This also mutes the outgoing audio through setAudioMute, but onStart does not unmute it,
     * so audio stays muted until setAudioMute(false).
     */
    override fun onStop() {
        streamsByUserId.values.forEach { stream ->
            stream.muteVideo()
        }
        AppLogger.instance.info("onStop phoner mute video")
        setAudioMute(true)
        AppLogger.instance.debug("phoner Publish stream Set video mute")
        publishStream?.muteVideo()
    }

    override fun onStart() {
        AppLogger.instance.info("onStart phoner internal video muted ${publishStream != null} ")
        // Reverses the video muting of onStop on the local stream and on every remote stream.
        publishStream?.unmuteVideo()
        streamsByUserId.values.forEach { stream ->
            stream.unmuteVideo()
        }
    }

    override fun stopBroadcast() {
        AppLogger.instance.info("stop phoner broadcast")
        // The stream is stopped before its session disconnects, and both references are cleared so
        // later calls such as setAudioMute and switchCamera do nothing.
        publishStream?.stop()
        publishSession?.disconnect()
        publishStream = null
        publishSession = null
        localRenderer?.release()
        localRenderer = null
        // Stopping the broadcast also closes the viewing session and releases every remote
        // renderer.
        onCamJamUnsupported()
    }

    override fun checkBothCamerasAvailable(callback: (Boolean) -> Any?) {
        val future = ProcessCameraProvider.getInstance(appContext)
        // The listener runs on the main thread once the provider future completes, so get() there
        // returns without waiting; the callback gets true only when both a default back camera and
        // a default front camera exist.
        future.addListener({
            val provider = future.get()
            callback(
                provider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) &&
                    provider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
            )
        }, ContextCompat.getMainExecutor(appContext))
    }

    override fun joinCamJam(channelId: String) {
        // Toggles the audio of the remote stream stored under channelId; an unknown key leaves
        // everything unchanged.
        streamsByUserId[channelId]?.let { stream ->
            if (stream.isAudioMuted) {
                stream.unmuteAudio()
            } else {
                stream.muteAudio()
            }
        }
    }

    override fun getCamJamStateFlow(): Flowable<List<GoLiveUserRenderer>> {
        return renderersSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun getStreamState(): Flowable<StreamingState> {
        return streamStateSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun setCamJamDetails(
        serverUrl: String,
        userSlug: String,
        userId: String,
        userHash: String,
        gameId: String
    ) {

        val logger = AppLogger.instance
        logger.info("---> camjam# connect to user stream $userSlug")
        // A connected session plays the stream at once; in CONNECTING or NONE the request is
        // queued, and only NONE also starts a new session.
        if (sessionState == StreamSessionState.CONNECTED) {
            logger.info("---> camjam# session created, just play stream : $userSlug")
            playStreamForUser(serverUrl, userSlug, userId, userHash, gameId)
        } else {
            logger.info("---> camjam# session creating : add waiting $userSlug")
            pendingRequests.add(WaitingCamJamStream(serverUrl, userSlug, userId, userHash, gameId))
            if (sessionState == StreamSessionState.NONE) {
                logger.info("---> camjam# connect to session ${serverUrl.toWebSocketUrl()}")
                // The state is set before the session is created, so a second setCamJamDetails() made
                // meanwhile only queues its request.
                sessionState = StreamSessionState.CONNECTING
                session = Norvanix.createSession(SessionOptions(serverUrl.toWebSocketUrl()))
                session?.on(CamJamSessionListener(this, 17))
                // The viewing connection always requests 720 by 1280, unlike the publishing one.
                val connection = Connection().apply {
                    appKey = "MemberApp"
                    this.setWidth(720)
                    this.setHeight(1280)
                }
                session?.connect(connection)
            }
        }
    }

    fun playStreamForUser(
        serverUrl: String,
        userSlug: String,
        userId: String,
        userHash: String,
        gameId: String
    ) {
        AppLogger.instance.info("---> connect to stream for user: $userSlug :: $gameId")
        // A slug already present in streamsByUserId is not played twice, so repeated
        // setCamJamDetails() calls for one user are ignored here.
        if (streamsByUserId.containsKey(userSlug)) {
            AppLogger.instance.info("---> stream in progress: $$userSlug")
            return
        }
        val streamOptions = StreamOptions(userSlug).apply {
            custom["origin"] = "https://www.fanstream.example"
            custom["socketId"] = socketHolder.socket?.id().orEmpty()

            custom["streamUrl"] = serverUrl.toWebSocketUrl()
            custom["token"] = tokenProvider.token()
            custom["game_uid"] = gameId
            val constraints = VideoConstraints()
            // Requested remote video is 25 frames per second at 720 by 1280, matching the viewing
            // connection's size.
            constraints.setVideoFps(25)
            constraints.setResolution(720, 1280)
            this.setConstraints(
                Constraints(AudioConstraints(), constraints)
            )
        }
        // Each remote user gets its own renderer that fills its parent.
        val surfaceViewRenderer = SurfaceViewRenderer(appContext).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        streamOptions.setRenderer(surfaceViewRenderer)
        // If session is null, no stream is created and no listener is attached.
        val stream = session?.createStream(streamOptions)
        stream?.on(
            CamJamStreamListener(
                serverUrl,
                this@NorvanixBroadcaster,
                userId
            )
        )
        val camJamStream = MultiTaskAction(userSlug, this@NorvanixBroadcaster, stream, userId, userHash, surfaceViewRenderer)
        // The action is posted to the main looper, so it runs on the main thread after the current
        // message, even when this method is called from another thread.
        Handler(Looper.getMainLooper())
            .post { camJamStream() }
    }

    override fun leaveCamJam(userId: String) {
        AppLogger.instance.info("---> disconnectCamJamStream :: userId: $userId")
        // Example: with renderers for users A and B, leaving A emits [B]; with only A, or with no
        // renderers at all, the whole CamJam is torn down.
        val filtered = getRenderers().filter {
            it.userId != userId
        }
        if (filtered.isEmpty()) {
            AppLogger.instance.warn("---> disconnect from camjam")
            onCamJamUnsupported()
        } else {
            AppLogger.instance.warn("---> disconnect only the current user")
            // An unknown userId with other renderers present finds no renderer, so no stream is
            // stopped and the unchanged list is emitted again.
            val disconnectedRenderer = getRenderers().firstOrNull { it.userId == userId }
            streamsByUserId[disconnectedRenderer?.userSlug]?.stop()
            streamsByUserId.remove(disconnectedRenderer?.userSlug)
            disconnectedRenderer?.userRenderer?.release()
            renderersSubject.onNext(filtered)
        }
    }

    /**
     * Streams are stopped and renderers released before an empty list is emitted. Resetting to
     * NONE makes the next setCamJamDetails() open a fresh session.
     */
    override fun onCamJamUnsupported() {
        AppLogger.instance.info("---> disconnectAllCamJamStreams")
        streamsByUserId.values.forEach { stream ->
            stream.stop()
        }
        streamsByUserId.clear()
        getRenderers().forEach { renderer ->
            renderer.userRenderer.release()
        }
        renderersSubject.onNext(emptyList())
        // Only the viewing session is closed; publishSession and publishStream are left as they
        // are.
        session?.disconnect()
        session = null
        sessionState = StreamSessionState.NONE
    }

    fun getRenderers(): List<GoLiveUserRenderer> {
        // Falls back to an empty list if the subject holds no value.
        return renderersSubject.value ?: emptyList()
    }

    companion object {
        @JvmStatic
        fun findBackCameraId(): Int {
            // Picks the first device whose label contains back, ignoring case, or else the first
            // device in the list; first() throws NoSuchElementException when the list is empty.
            return Norvanix.getMediaDevices().videoList.filter { videoDevice ->
                videoDevice.label.contains("back", ignoreCase = true)
            }.firstOrNull()?.id ?: Norvanix.getMediaDevices().videoList.first().id
        }

        @JvmStatic
        fun findFrontCameraId(): Int {
            // Same rule, matching front instead.
            return Norvanix.getMediaDevices().videoList.filter { videoDevice ->
                videoDevice.label.contains("front", ignoreCase = true)
            }.firstOrNull()?.id ?: Norvanix.getMediaDevices().videoList.first().id
        }

        // Turns the server URL into a wss:// origin (scheme, host and port only)
        @JvmStatic
        fun String.toWebSocketUrl(): String {
            val wsUrl = replace("https", "wss")
                .replace("8444", "8443")
            return with(URI(wsUrl)) {
                "$scheme://$host:$port"
            }
        }
    }
}
