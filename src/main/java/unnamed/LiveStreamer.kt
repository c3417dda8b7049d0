package unnamed

import android.content.Context
import android.view.SurfaceView
import com.valvodor.loyalfanscreator.streaminglib.model.CameraType
import com.valvodor.loyalfanscreator.streaminglib.model.GoLiveUserRenderer
import com.valvodor.loyalfanscreator.streaminglib.model.LiveStreamPrivacy
import com.valvodor.loyalfanscreator.streaminglib.model.StreamingState
import io.reactivex.rxjava3.core.Flowable
import org.webrtc.SurfaceViewRenderer

/**
 * The go-live screen's streamer: NgsLiveStreamer (the broadcasting layer) or NorvanixBroadcaster
 * (the WebRTC client), picked by the "extra.is.ngs.enabled" flag.
 */
interface LiveStreamer {
    /** Sets the streamer up for the go-live screen; [activity] is that screen. */
    fun createStreamer(activity: Context)

    fun clear()

    /** The screen became visible again. */
    fun onStart()

    /** The screen is no longer visible. */
    fun onStop()

    /** Leaves every cam jam stream. */
    fun onCamJamUnsupported()

    fun switchCamera(type: CameraType)

    fun startCapture(surfaceView: SurfaceView, type: CameraType)

    fun initLiveBroadcast(type: CameraType, streamUrl: String, surfaceView: SurfaceView)

    fun startCamJamStream(
        type: CameraType,
        channelName: String,
        privacy: LiveStreamPrivacy,
        uid: String,
        surfaceView: SurfaceViewRenderer,
        height: Int,
        width: Int
    )

    fun stopBroadcast()

    fun getStreamState(): Flowable<StreamingState>

    fun getCamJamStateFlow(): Flowable<List<GoLiveUserRenderer>>

    fun setAudioMute(mute: Boolean)

    fun setMirrorMode(mirror: Boolean)

    fun joinCamJam(channelId: String)

    fun leaveCamJam(channelId: String)

    /** Answers [callback] with whether both a front and a back camera can be used. */
    fun checkBothCamerasAvailable(callback: (Boolean) -> Any?)

    fun setCamJamDetails(
        streamUrl: String,
        userSlug: String,
        userId: String,
        userName: String,
        gameId: String
    )
}
