/*
 * Adapts the streaming SDK to the LiveStreamer interface to publish a camera and microphone
 * broadcast to an RTMP URL. The calls must come in order. createStreamer builds the SDK,
 * presenter, broadcaster and media manager and wires their callbacks into streamStateFlow.
 * startCapture then picks the devices and attaches the surface, initLiveBroadcast starts
 * streaming, and stopBroadcast or clear ends it. Callers read stream state through getStreamState,
 * which is fed by the broadcaster's state, frame-rate and error callbacks. The CamJam methods only
 * log, return an empty flow or throw.
 */
package unnamed

import android.content.Context
import android.view.SurfaceView

import com.brinorel.streamlabs.mobileapi.AudioCodecSettings
import com.brinorel.streamlabs.mobileapi.Broadcaster
import com.brinorel.streamlabs.mobileapi.CameraLocation
import com.brinorel.streamlabs.mobileapi.DeviceOrientation
import com.brinorel.streamlabs.mobileapi.ICameraDevice
import com.brinorel.streamlabs.mobileapi.IMediaManager
import com.brinorel.streamlabs.mobileapi.IMicrophoneDevice
import com.brinorel.streamlabs.mobileapi.MirrorMode
import com.brinorel.streamlabs.mobileapi.Presenter
import com.brinorel.streamlabs.mobileapi.Sdk
import com.brinorel.streamlabs.mobileapi.StopStreamTrigger
import com.brinorel.streamlabs.mobileapi.StreamProtocol
import com.brinorel.streamlabs.mobileapi.VideoCodecSettings
import com.brinorel.streamlabs.mobileapi.signaling.ISignaler
import com.brinorel.streamlabs.mobileapi.signaling.NGSSignalerFactory
import com.valvodor.loyalfanscreator.streaminglib.model.CameraType
import com.valvodor.loyalfanscreator.streaminglib.model.GoLiveUserRenderer
import com.valvodor.loyalfanscreator.streaminglib.model.LiveStreamPrivacy
import com.valvodor.loyalfanscreator.streaminglib.model.StreamingState
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.UUID

import org.webrtc.SurfaceViewRenderer

class NgsLiveStreamer : LiveStreamer {

    /**
     * Starts as Disconnected, so each new subscriber of getStreamState gets the latest state at
     * once. It is internal and exposed as a field, so other code in the module can push states
     * into it.
     */
    @JvmField
    internal val streamStateFlow =
        BehaviorSubject.createDefault<StreamingState>(StreamingState.Disconnected())
    /**
     * Nothing in this class ever emits to this private subject, so its subscribers only see the
     * initial empty list.
     */
    private val camJamStateFlow = BehaviorSubject.createDefault<List<GoLiveUserRenderer>>(emptyList())

    private var broadcaster: Broadcaster? = null
    private var mediaManager: IMediaManager? = null
    private var surfaceView: SurfaceView? = null
    private var presenter: Presenter? = null
    private var surfaceCallback: SurfaceCallback? = null
    /**
     * Set by clear and reset by createStreamer. While it is true, switchCamera, startCapture and
     * checkBothCamerasAvailable return early.
     */
    private var cleared: Boolean = false
    private var sdk: Sdk? = null

    private var signaler: ISignaler? = null
    private var cameraDevice: ICameraDevice? = null
    private var microphoneDevice: IMicrophoneDevice? = null

    override fun onStart() {
        AppLogger.info("NGS on start")
    }

    override fun onStop() {
        AppLogger.info("NGS on stop")
    }

    override fun onCamJamUnsupported() {
        AppLogger.debug("CamJam is not supported using NGS yet")
    }

    override fun clear() {
        AppLogger.debug("NGS clear")

        cleared = true
        // The callback is detached before the view reference is dropped, so the old view no longer
        // drives the presenter.
        surfaceView?.holder?.removeCallback(surfaceCallback)
        surfaceView = null

        // stop stream
        // stop processing frames
        try {
            broadcaster?.stopStream(StopStreamTrigger.StoppedByUser)
            broadcaster?.stopCapture()
        } catch (e: Exception) {
            AppLogger.error(e, "NGS clear: Error stopping broadcast")
        }

        // Detaching every callback keeps late SDK events from pushing states into streamStateFlow
        // after clearing.
        broadcaster?.setErrorCallback(null)
        broadcaster?.setFpsReportCallback(null)
        broadcaster?.setStreamStateCallback(null)
        broadcaster?.setStreamQualityChangeCallback(null)
        broadcaster?.setContinuousBandwidthCallback(null)

        // A null mediaManager makes the guarded methods return early until createStreamer runs
        // again.
        mediaManager = null
        presenter?.release()
        presenter = null
        broadcaster?.release()
        broadcaster = null

        // Request garbage collection so pending finalizers run
        AppLogger.debug("NGS clear: Requesting GC to run finalizers")
        System.gc()
        System.runFinalization()

        try {
            // A short pause after finalization and before the SDK is released. If the sleep is
            // interrupted, that is only logged and clearing goes on.
            Thread.sleep(50)
        } catch (e: InterruptedException) {
            AppLogger.error(e, "NGS clear: Sleep interrupted")
        }

        // The SDK is released last, after the presenter and broadcaster that were created from it.
        sdk?.release()
        sdk = null

        surfaceCallback = null
    }

    override fun switchCamera(type: CameraType) {
        AppLogger.debug("NGS switchCamera from: $type")

        if (cleared || mediaManager == null) {
            AppLogger.warn("NGS switchCamera: SDK is clearing or not initialized")
            return
        }

        val camera = when (type) {
            CameraType.FRONT -> CameraLocation.Front
            CameraType.BACK -> CameraLocation.Back
        }

        // Takes the first camera at the wanted location. If there is none, the method returns
        // without logging and keeps the current camera.
        val cameraDevice =
            mediaManager?.getCameraDevices()?.value?.firstOrNull { it.cameraLocation == camera }
        cameraDevice?.let {
            val cameraFormat =
                cameraDevice.getSupportedFormats().value?.lastOrNull()
            cameraFormat?.let { format ->
                AppLogger.debug("NGS switchCamera internally")
                this.cameraDevice = cameraDevice
                broadcaster?.changeCamera(cameraDevice, format)
            } ?: run {
                AppLogger.warn("NGS switchCamera format not found")
            }
        }
    }

    @Suppress("InconsistentCapitalization")
    override fun startCapture(
        surfaceView: SurfaceView,
        type: CameraType
    ) {
        // A non-null mediaManager also means createStreamer has run since the last clear, so
        // surfaceCallback is set.
        if (cleared || mediaManager == null) {
            AppLogger.warn("NGS startCapture: SDK is clearing or not initialized")
            return
        }

        // Removes the callback from any earlier view before it is added to the new one, so only
        // one view drives the presenter.
        this.surfaceView?.holder?.removeCallback(surfaceCallback)
        val cameras = (mediaManager?.getCameraDevices()?.value ?: emptyList())

        val camera = when (type) {
            CameraType.BACK -> cameras.firstOrNull { it.cameraLocation == CameraLocation.Back }
            CameraType.FRONT -> cameras.firstOrNull { it.cameraLocation == CameraLocation.Front }
        }

        val formats = camera?.getSupportedFormats()?.value
        val cameraFormat = formats?.lastOrNull()

        // The microphone and its format are both the first entries, while the camera format is the
        // last one.
        val microphones = mediaManager?.getMicrophoneDevices()?.value ?: emptyList()
        val microphone = microphones.firstOrNull()
        val microphoneFormat =
            microphone?.getSupportedFormats()?.value?.firstOrNull()

        // All four are needed. For example, a log of "true, false, true, true" means the camera
        // was found but had no format. Nothing is stored on this path.
        if (camera == null || cameraFormat == null || microphone == null || microphoneFormat == null) {
            AppLogger.debug(
                "NgsManager startCapture failed because one of the required information is missing: " +
                        "${camera != null}, ${cameraFormat != null}, " +
                        "${microphone != null}, ${microphoneFormat != null}" +
                        ", formats: ${formats}"
            )
            return
        }

        AppLogger.debug("NgsManager startCapture 1920 1080 :: $type")
        // The fields are updated only after validation passes, so a failed call keeps the previous
        // devices and view.
        this.cameraDevice = camera
        this.microphoneDevice = microphone
        this.surfaceView = surfaceView

        surfaceView.holder.addCallback(surfaceCallback)

        broadcaster?.startCapture(camera, cameraFormat, microphone, microphoneFormat)
    }

    override fun createStreamer(activity: Context) {
        AppLogger.debug("NGS create streamer")
        cleared = false
        // Every call creates a new SDK and initializes it with a random UUID string.
        sdk = Sdk.create()
        sdk?.initialize(UUID.randomUUID().toString(), activity)

        sdk?.setLogCallback { priority, message ->
            AppLogger.debug("NGS LogCallback: $priority $message")
        }

        AppLogger.debug("NGS SDK version: ${sdk?.getVersion()}")

        presenter = sdk?.createPresenter()

        broadcaster = sdk?.createBroadcaster()
        // Throws NullPointerException if no presenter was created.
        broadcaster?.setPresenter(presenter!!)

        // Connected is pushed first, then StreamStateHandler may report a more specific state for the
        // same event.
        broadcaster?.setStreamStateCallback {
            streamStateFlow.onNext(StreamingState.Connected)
            StreamStateHandler(this, 0).invoke(it)
        }
        broadcaster?.setStreamQualityChangeCallback { quality, _ ->
            AppLogger.info("NGS Quality changed to: $quality")
        }
        // Each frame-rate report pushes Connected again. getStreamState drops the repeats through
        // distinctUntilChanged.
        broadcaster?.setFpsReportCallback { fps ->
            streamStateFlow.onNext(StreamingState.Connected)
            AppLogger.warn("NGS fpsCallback: $fps")
        }

        broadcaster?.setContinuousBandwidthCallback { bandwidth ->
            AppLogger.debug("NGS bandwidth changed to: $bandwidth kbps")
        }

        broadcaster?.setErrorCallback { error ->
            AppLogger.warn("NGS errorCallback: $error")
            streamStateFlow.onNext(StreamingState.Error(error.toString()))
        }

        // This is created before mediaManager is set, which is why the mediaManager guards also
        // ensure the callback exists.
        surfaceCallback = SurfaceCallback(presenter!!)
        mediaManager = sdk?.getMediaManager()
    }

    override fun getStreamState(): Flowable<StreamingState> =
        streamStateFlow.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()

    override fun setAudioMute(mute: Boolean) {
        AppLogger.debug("NGS setAudioMute: $mute")
        broadcaster?.mute(mute)
    }

    override fun setMirrorMode(mirror: Boolean) {
        AppLogger.warn("Ngs mirror stream: $mirror")
        // true selects Auto mirroring and false selects None.
        if (mirror) {
            presenter?.setMirrorMode(MirrorMode.Auto)
        } else {
            presenter?.setMirrorMode(MirrorMode.None)
        }
    }

    override fun getCamJamStateFlow(): Flowable<List<GoLiveUserRenderer>> {
        AppLogger.debug("CamJam is not supported using NGS yet")
        return camJamStateFlow.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun joinCamJam(channelId: String) {
        AppLogger.warn("CamJam is not supported using NGS yet")
    }

    override fun leaveCamJam(channelId: String) {
        AppLogger.debug("CamJam is not supported using NGS yet")
    }

    override fun startCamJamStream(
        type: CameraType,
        channelName: String,
        privacy: LiveStreamPrivacy,
        uid: String,
        surfaceView: SurfaceViewRenderer,
        height: Int,
        width: Int
    ) {
        // Throws instead of doing nothing, so callers must not send CamJam streams to this
        // implementation.
        throw IllegalStateException("This action is not supported by the NGS streaming")
    }

    override fun checkBothCamerasAvailable(callback: (Boolean) -> Any?) {
        // Reports false when the streamer is cleared or not initialized. Otherwise it reports true
        // only if both a back and a front camera exist.
        if (cleared || mediaManager == null) {
            AppLogger.warn("NGS areBothCamerasAvailable: SDK is clearing or not initialized")
            callback.invoke(false)
            return
        }
        val cameras = (mediaManager?.getCameraDevices()?.value ?: emptyList())
        val camera = cameras.firstOrNull { it.cameraLocation == CameraLocation.Back }
        val frontCam = cameras.firstOrNull { it.cameraLocation == CameraLocation.Front }

        val areBothCamerasAvailable = camera != null && frontCam != null

        AppLogger.debug("NGS areBothCamerasAvailable $areBothCamerasAvailable")
        callback.invoke(areBothCamerasAvailable)
    }

    override fun initLiveBroadcast(
        type: CameraType,
        streamUrl: String,
        surfaceView: SurfaceView
    ) {
        AppLogger.debug("GoLive NGS manager: initLiveBroadcast: $type, $streamUrl, 1920 1080")

        // Without a broadcaster, which means createStreamer has not run or clear has, this only
        // logs a warning.
        if (broadcaster != null) {
            AppLogger.debug("GoLive NGS manager: broadcaster available")

            AppLogger.debug("NgsManager startStream: [1920, 1080] :: $streamUrl")

            // The signaler targets streamUrl over RTMP and is kept in a field.
            val signaler = NGSSignalerFactory.create(streamUrl, StreamProtocol.RTMP)
            this.signaler = signaler

            // 128 * 1024 = 131072 for audio. The video settings use 2048 * 1024 = 2097152 at 1920
            // by 1080.
            val audioSettings = AudioCodecSettings(128 * 1024)
            val videoSettings =
                VideoCodecSettings(2048 * 1024, 1920, 1080)

            // The orientation is reported as Portrait every time, before the stream starts.
            broadcaster?.reportOrientation(DeviceOrientation.Portrait)

            broadcaster?.startStream(audioSettings, videoSettings, signaler)
        } else {
            AppLogger.warn("GoLive NGS manager: broadcaster created failed, cannot broadcast")
        }
    }

    override fun stopBroadcast() {
        AppLogger.debug("NGS stop Broadcast")

        // Unlike clear, this does not catch stop errors and keeps the SDK objects, so capture can
        // be started again without createStreamer.
        broadcaster?.stopStream(StopStreamTrigger.StoppedByUser)
        broadcaster?.stopCapture()
        surfaceView?.holder?.removeCallback(surfaceCallback)
        surfaceView = null
    }

    override fun setCamJamDetails(
        streamUrl: String,
        userSlug: String,
        userId: String,
        userName: String,
        gameId: String
    ) {
        // CamJam is not supported with NGS
        AppLogger.warn("CamJam is not supported using NGS yet")
    }
}
