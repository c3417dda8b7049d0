/*
 * Drives the active video call screen, keeping the socket started for as long as the view model
 * lives and starting the outgoing (publish) and incoming (play) media sessions on the shared
 * `VideoCallManagerImpl`. `initVideoCall` and `playVideoCall` each skip work when the manager
 * already has that stream or is creating it. Both abort and report to Crashlytics when the manager
 * lacks the needed stream URL or token. `toggleAudio` and `toggleCamera` send a
 * `DeviceToggleEvent` on the "vc-event" topic, flip the matching flag in the user state, then
 * apply the change to the media. `closeVideoCall` sends a stop event for the call's user and
 * subscribes the session-end handler. The user state lives in a lazily built `ObservableValue`,
 * read through `displayableUserState` with a default when empty.
 */
package com.valvodor.loyalfanscreator.viewmodel.videocall

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import com.valvodor.loyalfanscreator.model.view.videocall.CloseVideoCallEvent
import com.valvodor.loyalfanscreator.model.view.videocall.DeviceToggleEvent
import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallDisplayableUserState
import com.valvodor.loyalfanscreator.model.view.videocall.VideoCallEnded
import com.valvodor.loyalfanscreator.streaminglib.model.CameraType
import com.valvodor.loyalfanscreator.streaminglib.model.data.IncomingVideoCall
import com.valvodor.loyalfanscreator.viewmodel.base.BaseLFViewModel
import com.norvanix.fpwcsapi.FPSurfaceViewRenderer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import org.webrtc.RendererCommon
import unnamed.AppInfo
import unnamed.AppLogger
import unnamed.AppPrefsCameraHelper
import unnamed.ChatTopicRequest
import unnamed.DeferredAction2
import unnamed.EventBusRegistry
import unnamed.EventChannel
import unnamed.FlowWrapper
import unnamed.LiveSessionInitializer
import unnamed.ObservableValue
import unnamed.RemoteSessionInitializer
import unnamed.SocketManager
import unnamed.UserActionsRepository
import unnamed.VideoCallEventHandler
import unnamed.VideoCallManagerImpl
import unnamed.VideoCallManager
import io.reactivex.rxjava3.core.Observable

class VideoCallViewModel(
    private val userActionsRepository: UserActionsRepository,
    @JvmField val holderSource: VideoCallManager,
    private val cameraHelper: AppPrefsCameraHelper,
    private val appInfo: AppInfo,
    private val eventFlow: FlowWrapper,
    private val secondaryFlow: FlowWrapper,
    val eventBusRegistry: EventBusRegistry,
    val socketManager: SocketManager,
    gson: Gson
) : BaseLFViewModel() {
    // The call screen subscribes these to the socket's call events while it is started.
    val waitingReference = VideoCallEventHandler(gson, this, 0)
    val readyReference = VideoCallEventHandler(gson, this, 1)
    val videoCallAcceptedReference = VideoCallEventHandler(gson, this, 2)
    val streamUrlReference = VideoCallEventHandler(gson, this, 3)
    val vcEventReference = VideoCallEventHandler(gson, this, 4)
    /**
     * Of these handlers, only this one is subscribed in the code here, by `closeVideoCall` under
     * "session-videocall-end".
     */
    val sessionEndReference = VideoCallEventHandler(gson, this, 5)

    var isCallActive = false

    var incomingCall: IncomingVideoCall? = null

    /**
     * The socket's call events: the call waiting to start, the call ready to start (once its
     * stream addresses have come too) and the ended call.
     */
    @JvmField val waitingCallLive = EventChannel<IncomingVideoCall>()
    @JvmField val readyCallLive = EventChannel<IncomingVideoCall>()
    @JvmField val endedLive = EventChannel<VideoCallEnded>()
    /** A ready call held until its stream addresses arrive. */
    @JvmField var pendingCall: IncomingVideoCall? = null
    @JvmField var streamUrlReady = false

    /** True once the socket is connected: the call screen may answer. */
    @JvmField val callResolution = EventChannel<Boolean>()

    init {
        // Paired with the stop in onCleared: the call's socket stays up while the call screen lives.
        socketManager.start()
    }

    /** Follows one of the call's streams (the socket's connection, the call's state) until cleared. */
    fun subscribe(events: Observable<*>, onEvent: (Any?) -> Any?) {
        disposables.add(events.subscribe { onEvent(it) })
    }

    private val callEventSource = EventChannel<Any>()
    val callEvents = callEventSource

    private val userStateLazy = lazy(DeferredAction2(this, 3))
    /**
     * Calling `userState()` here forces the lazy during construction, so `userStateLazy` must be
     * declared above this line; if the two were swapped it would still be null when read.
     */
    private val userStateSource = userState()

    private val audioEventSource = EventChannel<Unit>()
    val audioEvents = audioEventSource

    private val cameraEventSource = EventChannel<CameraType>()
    val cameraEvents = cameraEventSource

    private val renderEventSource = EventChannel<Any>()
    val renderEvents = renderEventSource

    /**
     * Starts at 0, so `mergedState` has a first value to compare against.
     */
    private val deviceState = ObservableValue<Any>(0)

    // Mediator over deviceState that passes a value on only when it differs from the last one
    // (seeded with deviceState's current value when one is already set).
    private val mergedState: LiveData<Any> = deviceState.distinctUntilChanged()

    private var cameraType = CameraType.FRONT



    /**
     * The camera flag is read from the user state at call time, so a `toggleCamera` before this
     * call decides whether publishing starts with the camera on; `width` and `height` go straight
     * to the session initializer.
     */
    fun initVideoCall(width: Int, height: Int) {
        val logger = AppLogger.instance
        // `holderSource` must be a `VideoCallManagerImpl`, or this cast throws
        // `ClassCastException`.
        val holder = holderSource as VideoCallManagerImpl
        logger.debug("init video call. video call in progress: ${holder.isVideoCallInProgress()}")

        val userSlug = cameraHelper.getLoggedInUserSlug()
        val isCameraOn = displayableUserState().isCameraOn

        logger.debug("init video call publish stream created : ${holder.publishStream != null}")

        // A second call while a publish stream exists or is being created does nothing, which
        // keeps two publish sessions from starting.
        if (holder.publishStream == null && !holder.publishCreating) {
            val broadcastUrl = holder.streamUrl?.broadcastUrl
            val token = holder.incomingCall?.videoCallToken

            // Both values must be non-empty. For example, `broadcastUrl = ""` with a token set
            // aborts here, and because `publishCreating` is still false, a later call can try
            // again.
            if (broadcastUrl.isNullOrEmpty() || token.isNullOrEmpty()) {
                logger.warn("videoCall: initVideoCall aborted, broadcastUrl=$broadcastUrl token=${token != null}")
                FirebaseCrashlytics.getInstance().recordException(IllegalStateException("initVideoCall called before stream data was ready (broadcastUrl=${!broadcastUrl.isNullOrEmpty()}, token=${!token.isNullOrEmpty()})"))
                return
            }

            // Set before the renderer and session are built, so a re-entrant call during creation
            // is caught by the guard above.
            holder.publishCreating = true
            logger.debug("init local renderer : created ${holder.localRenderer != null}")

            // An existing local renderer is reused. A new one fills its parent (-1 is
            // `MATCH_PARENT`), fits the aspect ratio, is not mirrored, and sits in the
            // media-overlay layer so it draws over the remote surface.
            if (holder.localRenderer == null) {
                val fpSurfaceViewRenderer = FPSurfaceViewRenderer(holder.context)
                fpSurfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
                fpSurfaceViewRenderer.setMirror(false)
                fpSurfaceViewRenderer.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                fpSurfaceViewRenderer.setZOrderMediaOverlay(true)
                holder.localRenderer = fpSurfaceViewRenderer
            }

            logger.info("videoCall: init video call: $isCameraOn")

            val session = LiveSessionInitializer(userSlug, holder, broadcastUrl, token, width, height, isCameraOn)
            val host = holder
            host.createSession(broadcastUrl, session)
        }
    }

    /**
     * The token and stream name come from the argument, while the play URL comes from the manager.
     * The two `!!` reads throw `NullPointerException` before the guard, even when a play stream
     * already exists.
     */
    fun playVideoCall(incomingVideoCall: IncomingVideoCall, width: Int, height: Int) {
        val logger = AppLogger.instance
        val holder = holderSource as VideoCallManagerImpl
        logger.debug("play video call. video call in progress: ${holder.isVideoCallInProgress()}")

        val videoCallToken = incomingVideoCall.videoCallToken!!
        val streamName = incomingVideoCall.streamName!!

        logger.debug("play call user stream created : ${holder.playStream != null} but is creating now ${holder.playCreating}")

        // Same duplicate guard as `initVideoCall`, using the play stream and `playCreating`.
        if (holder.playStream == null && !holder.playCreating) {
            val playUrl = holder.streamUrl?.playUrl
            // On abort, `playCreating` stays false, so the call can be retried once the manager
            // has a play URL.
            if (playUrl.isNullOrEmpty()) {
                logger.warn("videoCall: playVideoCall aborted, playUrl is null/empty")
                FirebaseCrashlytics.getInstance().recordException(IllegalStateException("playVideoCall called before stream data was ready"))
                return
            }
            holder.playCreating = true
            logger.debug("init remote renderer : created ${holder.remoteRenderer != null}")

            // Unlike the local renderer, this one is not put in the media-overlay layer, so the
            // local preview shows above it.
            if (holder.remoteRenderer == null) {
                val fpSurfaceViewRenderer = FPSurfaceViewRenderer(holder.context)
                fpSurfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
                fpSurfaceViewRenderer.setMirror(false)
                fpSurfaceViewRenderer.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
                holder.remoteRenderer = fpSurfaceViewRenderer
            }

            logger.info("videoCall: create play remote stream session")

            val session = RemoteSessionInitializer(holder, playUrl, streamName, videoCallToken, width, height)
            val host = holder
            host.createSession(playUrl, session)
        }
    }



    /**
     * The event and the new state carry the flipped value, and muting follows the old one. For
     * example, with `isMicOn` true it sends ("audio", false), stores `isMicOn = false`, and calls
     * `muteAudio`. With no publish stream, only the event and state change.
     */
    fun toggleAudio() {
        val logger = AppLogger.instance
        logger.debug("Toggle audio")
        val displayableUserState = displayableUserState()
        val isMicOn = displayableUserState.isMicOn
        val chatRequest = ChatTopicRequest(DeviceToggleEvent::class.java, DeviceToggleEvent("audio", !isMicOn), "vc-event")
        subscribeDefault(eventFlow.wrapAsFlow(chatRequest))
        userState().setValue(displayableUserState().copy(isMicOn = !displayableUserState.isMicOn))
        val shouldMute = isMicOn
        val holder = holderSource as VideoCallManagerImpl
        logger.info("phone Publish stream Set audio mute: $shouldMute")
        val stream = holder.publishStream
        if (shouldMute) {
            stream?.muteAudio()
        } else {
            stream?.unmuteAudio()
        }
    }

    /**
     * For example, with `isCameraOn` false it sends ("video", true), stores `isCameraOn = true`,
     * and passes true to `setCameraOn`.
     */
    fun toggleCamera() {
        val logger = AppLogger.instance
        logger.debug("Toggle camera")
        val isCameraOn = displayableUserState().isCameraOn
        val chatRequest = ChatTopicRequest(DeviceToggleEvent::class.java, DeviceToggleEvent("video", !isCameraOn), "vc-event")
        subscribeDefault(eventFlow.wrapAsFlow(chatRequest))
        val displayableState = displayableUserState()
        val newState = !isCameraOn
        userState().setValue(displayableState.copy(isCameraOn = newState))
        (holderSource as VideoCallManagerImpl).setCameraOn(newState)
    }

    /**
     * With no user or no `userId`, the failure is recorded and no stop event is sent, but the
     * session-end handler is still subscribed.
     */
    fun closeVideoCall() {
        val callUser = (holderSource as VideoCallManagerImpl).incomingCall?.user
        val logger = AppLogger.instance
        logger.debug("close video call view model :: ${callUser?.userId == null}")

        if (callUser?.userId == null) {
            val error = Exception("Stop Call failed, video call user is null")
            FirebaseCrashlytics.getInstance().recordException(error)
        }

        if (callUser != null) {
            val userId = callUser.userId
            if (userId != null) {
                val chatRequest = ChatTopicRequest(CloseVideoCallEvent::class.java, CloseVideoCallEvent(userId), "video-call-stop")
                subscribeDefault(eventFlow.wrapAsFlow(chatRequest))
            }
        }
        val eventHandler = sessionEndReference
        // This subscription happens on every call, with the same handler instance each time.
        eventBusRegistry.subscribe("session-videocall-end", eventHandler)
    }

    /**
     * The default is built fresh and not stored back, so each call returns a new instance until a
     * value is set. A stored value of another type throws `ClassCastException`.
     */
    fun displayableUserState(): VideoCallDisplayableUserState {
        return (userState().getValue() as VideoCallDisplayableUserState?)
            ?: VideoCallDisplayableUserState(true, true, null, true, false, "", "", false)
    }

    @Suppress("UNCHECKED_CAST")
    fun userState(): ObservableValue<Any> {
        val value = userStateLazy.value
        return value as ObservableValue<Any>
    }

    override fun onCleared() {
        super.onCleared()
        // This is the counterpart of `socketManager.start()` in init, and it runs after the base
        // class has cleared.
        socketManager.stop()
    }
}
