package unnamed

import android.app.Application
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.view.SurfaceView
import com.valvodor.loyalfanscreator.streaminglib.model.CameraType
import com.valvodor.loyalfanscreator.streaminglib.model.StreamingState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * Goes live through the app's NGS streamer on the stand-in native engine (stubs/native/ngs-jni).
 */
@RunWith(RobolectricTestRunner::class)
// One sandbox for the broadcasting engine's tests (BroadcasterTest, NgsLiveStreamerTest, GoLiveNgsJobTest: the same
// instrumented packages), apart from the default one: the engine's native libraries load in one class loader a JVM, and the go-live
// screen's state stays out of the other job tests' sandbox.
@Config(application = Application::class, instrumentedPackages = ["org.webrtc"])
class NgsLiveStreamerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun streamGoesOnlineAndStops() {
        // The device's H.264 encoder, which the 1920 x 1080 video settings are made for.
        val avc = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC) })
            .setIsEncoder(true)
            .setProfileLevels(arrayOf(CodecProfileLevel().apply {
                profile = CodecProfileLevel.AVCProfileMain; level = CodecProfileLevel.AVCLevel41
            }))
            .setColorFormats(intArrayOf(0x7F420888))
            .build()
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("test.avc.encoder").setIsEncoder(true).setCapabilities(avc).build()
        )
        val streamer: LiveStreamer = NgsLiveStreamer()
        val states = streamer.getStreamState().test()

        streamer.createStreamer(context)
        streamer.initLiveBroadcast(CameraType.FRONT, "rtmp://localhost/live/key", SurfaceView(context))
        streamer.stopBroadcast()
        streamer.clear()

        states.assertValues(
            StreamingState.Disconnected(),
            StreamingState.Connected,
            StreamingState.Online,
            StreamingState.Connected,
            StreamingState.Disconnected(null)
        )
    }

    @Test
    fun nothingStartsBeforeTheStreamerIsCreated() {
        val streamer: LiveStreamer = NgsLiveStreamer()
        val states = streamer.getStreamState().test()
        val answers = mutableListOf<Boolean>()

        streamer.initLiveBroadcast(CameraType.BACK, "rtmp://localhost/live/key", SurfaceView(context))
        streamer.checkBothCamerasAvailable { answers += it }

        states.assertValues(StreamingState.Disconnected())
        assertEquals(listOf(false), answers)
    }
}
