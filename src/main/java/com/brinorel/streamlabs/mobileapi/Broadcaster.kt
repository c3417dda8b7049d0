/*
 * Broadcaster is the Kotlin face of a native broadcasting object that is addressed by an id. Most
 * of its capture, streaming, device-selection and callback-setter members are external functions.
 * Kotlin keeps only a little state of its own: the audio router it listens to, the background blur
 * intensity, and the blur slow callback. Construction passes a Segmenter built around this object
 * to native code, so segmentation masks come back through onSegmentationAvailable and are
 * forwarded as a raw buffer with dimensions. release detaches from the router before freeing the
 * native side.
 */
package com.brinorel.streamlabs.mobileapi

import com.brinorel.streamlabs.mobileapi.error.NGSError
import com.brinorel.streamlabs.mobileapi.signaling.ISignaler
import com.brinorel.streamlabs.mobileapi.signaling.StaticUrlSignalerFactory
import androidx.core.math.MathUtils
import java.nio.ByteBuffer
import unnamed.ApiMarker
import unnamed.SegmentationMask

class Broadcaster internal constructor(id: Long) :
        NGSHandle(id), AudioDeviceChangeListener, SegmentationListener {

    // Used only by native code.
    private var context = 0L
    /**
     * Set only by setAudioRouter and kept so that release can unregister this listener; it stays
     * null until a router is set and becomes null again after release.
     */
    private var audioRouter: AudioRouter? = null
    /**
     * Last clamped intensity, always within 0..10 and 0 at first; it is resent together with the
     * callback whenever either one changes.
     */
    private var backgroundBlurIntensity = 0
    /**
     * Kept so that a later intensity change sends the current slow callback to native code again
     * instead of dropping it.
     */
    private var backgroundBlurSlowCallback: ((Double, Double) -> Unit)? = null
    /**
     * Receives the Segmenter that reports masks back to this object through
     * onSegmentationAvailable.
     */
    private external fun construct(segmenter: Segmenter)

    /**
     * Native overload that takes the mask already unpacked; the parameter list alone sets it apart
     * from the listener override.
     */
    private external fun onSegmentationAvailable(
            byteBuffer: ByteBuffer,
            width: Int,
            height: Int,
            rotationDegrees: Int,
    )

    /**
     * Init blocks run in declaration order after the property initializers above, so every field
     * already holds its starting value when native construction happens.
     */
    init {
        construct(Segmenter(this))
    }

    /**
     * Unpacks the mask into buffer, width and height, then passes them with the rotation to the
     * native overload.
     */
    override fun onSegmentationAvailable(data: SegmentationMask, rotationDegrees: Int) {
        onSegmentationAvailable(data.buffer, data.width, data.height, rotationDegrees)
    }

    /**
     * Removing the listener first means the router no longer holds this object by the time
     * extRelease frees the native side.
     */
    override fun release() {
        audioRouter?.removeListener(this)
        audioRouter = null
        extRelease()
    }

    /**
     * The callback is wrapped in an AudioPreviewHandler only when it is non-null; a null callback
     * reaches native code as a null handler.
     */
    fun setAudioPreview(
            format: AudioFormat,
            layout: AudioChannelLayout,
            sampleRate: Int,
            callback: ((AudioFrame) -> Unit)?,
    ): NGSError? {
        return extSetAudioPreview(
                format,
                layout,
                sampleRate,
                if (callback != null) AudioPreviewHandler(callback) else null,
        )
    }

    /**
     * Only the most recent router is remembered, and that is the one release detaches from.
     */
    internal fun setAudioRouter(router: AudioRouter) {
        audioRouter = router
        router.addListener(this)
    }

    /**
     * Shares the object lock with setBackgroundBlurSlowCallback, so the intensity and callback
     * sent together always match; for example, 15 is stored and sent as 10, and -3 as 0.
     */
    @Synchronized
    fun setBackgroundBlur(intensity: Int) {
        backgroundBlurIntensity = MathUtils.clamp(intensity, 0, 10)
        setBackgroundBlur(backgroundBlurIntensity, backgroundBlurSlowCallback)
    }

    /**
     * Stores the callback and resends the current intensity with it; passing null, the default,
     * sends a null callback.
     */
    @Synchronized
    fun setBackgroundBlurSlowCallback(callback: ((Double, Double) -> Unit)? = null) {
        backgroundBlurSlowCallback = callback
        setBackgroundBlur(backgroundBlurIntensity, callback)
    }

    /**
     * Builds a signaler from settings.targetUrl and returns the result of the signaler-based
     * startStream overload, called inside the using block.
     */
    @ApiMarker
    fun startStream(
            audioCodecSettings: AudioCodecSettings,
            videoCodecSettings: VideoCodecSettings,
            settings: EgressSettings,
    ): NGSError? =
            StaticUrlSignalerFactory.create(settings.targetUrl).using { signaler ->
                startStream(
                        audioCodecSettings,
                        videoCodecSettings,
                        signaler,
                )
            }

    /**
     * Delegates straight to selectCamera and returns its error, if any.
     */
    fun changeCamera(
            cameraDevice: ICameraDevice,
            cameraFormat: CameraOutputFormat,
    ): NGSError? {
        return selectCamera(cameraDevice, cameraFormat)
    }

    /**
     * Delegates straight to selectMicrophone and returns its error, if any.
     */
    fun changeMicrophone(
            microphoneDevice: IMicrophoneDevice,
            microphoneFormat: MicrophoneOutputFormat,
    ): NGSError? {
        return selectMicrophone(microphoneDevice, microphoneFormat)
    }

    /**
     * Called only from release, after the router listener has been removed.
     */
    private external fun extRelease()
    val config: IConfig external get
    external fun stopStream(trigger: StopStreamTrigger = StopStreamTrigger.StoppedByUser): NGSError?
    external fun setVideoCodecSettings(settings: VideoCodecSettings): NGSError?
    external fun setAudioCodecSettings(settings: AudioCodecSettings): NGSError?
    fun startCapture(
            cameraDevice: ICameraDevice,
            cameraFormat: CameraOutputFormat,
    ): NGSError? {
        // The camera-only overload is routed to startCapture2.
        return startCapture2(cameraDevice, cameraFormat)
    }
    fun startCapture(
            cameraDevice: ICameraDevice,
            cameraFormat: CameraOutputFormat,
            microphoneDevice: IMicrophoneDevice,
            microphoneFormat: MicrophoneOutputFormat,
    ): NGSError? {
        // The overload that takes both camera and microphone is routed to startCapture4.
        return startCapture4(cameraDevice, cameraFormat, microphoneDevice, microphoneFormat)
    }
    external fun stopCapture(): NGSError?
    external fun setErrorCallback(callback: ((NGSError) -> Unit)?)
    /**
     * These private natives carry distinct names, unlike the public startCapture overloads that
     * call them.
     */
    private external fun startCapture2(
            cameraDevice: ICameraDevice,
            cameraFormat: CameraOutputFormat,
    ): NGSError?
    private external fun startCapture4(
            cameraDevice: ICameraDevice,
            cameraFormat: CameraOutputFormat,
            microphoneDevice: IMicrophoneDevice,
            microphoneFormat: MicrophoneOutputFormat,
    ): NGSError?
    external fun setAbrStateCallback(cb: ((AbrState) -> Unit)?)
    val streamingState: StreamState external get
    external fun setStreamStateCallback(cb: ((StreamState) -> Unit)?)
    external fun setMicrophoneStateCallback(cb: ((MicrophoneState) -> Unit)?)
    external fun setCameraTimingStateCallback(cb: ((CameraTimingState) -> Unit)?)
    external fun setCameraFpsCallback(cb: ((Double) -> Unit)?)
    external fun setExternalVideoProcessor(processor: ExternalVideoFrameProcessor?)
    external fun setExternalAudioProcessor(processor: ExternalAudioFrameProcessor?)
    private external fun extSetAudioPreview(
            format: AudioFormat,
            layout: AudioChannelLayout,
            sampleRate: Int,
            handler: IAudioFrameHandler?,
    ): NGSError?
    val isMuted: Boolean external get
    external fun mute(isMuted: Boolean): NGSError?
    external fun reportOrientation(deviceOrientation: DeviceOrientation)
    external fun setBroadcastSettings(settings: BroadcastSettings): NGSError?
    external fun setEgressSettings(settings: EgressSettings): NGSError?
    external fun setPresenter(presenter: Presenter): NGSError?
    external fun setFpsReportCallback(cb: ((FpsReport) -> Unit)?)
    external fun setContinuousBandwidthCallback(cb: ((ContinuousBandwidthReport) -> Unit)?)
    external fun setAudioFingerprintCallback(interval: Int, cb: ((AudioFingerprintResult) -> Unit)?)
    external fun setAudioClassifierCallback(cb: ((AudioClassifierResult) -> Unit)?)
    external fun setStreamQualityChangeCallback(cb: ((StreamQualityLevel, StreamQualityChangeReason) -> Unit)?)
    /**
     * When omitted, the initial window defaults to 10 seconds, the continuing window to 0, and the
     * callback to null.
     */
    external fun setSilenceNotificationCallback(initWindowInSeconds: Int = 10, contWindowInSeconds: Int = 0, cb: ((Boolean) -> Unit)? = null)
    external fun changeResolution(width: Int, height: Int): NGSError?
    external fun setComfortNoise(comfortNoise: IComfortNoise?): NGSError?
    external fun setNoiseCancellation(noiseCancellation: INoiseCancellation?): NGSError?
    external fun setAudioClassifier(audioClassifier: IAudioClassifier?): NGSError?
    external override fun audioFocusGained()
    /**
     * These AudioDeviceChangeListener overrides are implemented natively and receive the router's
     * events once setAudioRouter has registered this object.
     */
    external override fun audioFocusLost()
    external override fun audioRouteChanged(inputId: Int, outputId: Int)
    /**
     * Reached only through the two synchronized setters, which always pass the stored intensity
     * and callback together.
     */
    private external fun setBackgroundBlur(
            intensity: Int,
            slowCallback: ((Double, Double) -> Unit)?,
    )
    /**
     * Public in its own right, and also the target of changeCamera.
     */
    external fun selectCamera(
            cameraDevice: ICameraDevice,
            cameraFormat: CameraOutputFormat,
    ): NGSError?
    external fun selectMicrophone(
            microphoneDevice: IMicrophoneDevice,
            microphoneFormat: MicrophoneOutputFormat,
    ): NGSError?
    external fun startStream(
            audioCodecSettings: AudioCodecSettings,
            videoCodecSettings: VideoCodecSettings,
            signaler: ISignaler,
    ): NGSError?
}
