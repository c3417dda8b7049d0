package com.valvodor.loyalfanscreator.ui.activity.live

import android.Manifest
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.service.live.GoLiveService
import com.valvodor.loyalfanscreator.streaminglib.model.StreamingState
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.util.ReflectionHelpers
import org.webrtc.SurfaceViewRenderer
import stubs.socket.SocketServer
import stubs.wcs.MediaEngine
import stubs.wcs.MediaServer
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.GoLiveCameraFragment
import unnamed.NgsLiveStreamer
import unnamed.NorvanixBroadcaster
import unnamed.SocketIoFactory
import unnamed.StreamStatus

/**
 * Going live on the WebRTC broadcaster: "Start broadcast" on the go-live screen (opened from the Me tab)
 * moves the session to starting, which puts the WebRTC camera in the screen's camera container; the camera
 * shows the creator's own tile with its renderer and hands that renderer to the broadcaster, which opens its
 * publish session on the room's stream address, the media server's, which receives the stream.
 */
@RunWith(RobolectricTestRunner::class)
// The WebRTC broadcaster runs on the media engine's stand-in (its natives don't load on the JVM).
@Config(
    instrumentedPackages = ["org.webrtc"],
    shadows = [MediaEngine.Factory::class, MediaEngine.Stream::class, MediaEngine.Track::class,
        MediaEngine.Sender::class, MediaEngine.Connection::class, GoLiveCameraJobTest.CapturerStop::class, GoLiveCameraJobTest.TextureStop::class]
)
class GoLiveCameraJobTest {

    private val backend = SignedInBackend()
    private val socket = SocketServer().start()
    private val screens = ArrayList<ActivityController<*>>()
    private val abis = Build.SUPPORTED_ABIS
    private val media = MediaServer(0).startAndWait()

    init {
        // The JVM's direct ByteBuffers have no backing array (ART's have), so WebRTC's Camera1Session fails on its
        // capture thread under Robolectric; only that host fault is let pass (as in IncomingVideoCallJobTest).
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            val hostFault = generateSequence(error) { it.cause }.any { fault ->
                fault is UnsupportedOperationException && fault.stackTrace.any { it.className == "org.webrtc.Camera1Session" }
            }
            if (!hostFault) {
                previous?.uncaughtException(thread, error)
            }
        }
    }

    /** The capture thread died with the camera session (see init): the texture helper has nothing to stop there. */
    @Implements(className = "org.webrtc.SurfaceTextureHelper", isInAndroidSdk = false)
    class TextureStop {
        @Implementation
        fun stopListening() {
        }

        @Implementation
        fun dispose() {
        }
    }

    /** The camera session never opens on the JVM (see init): stopping the capture has none to wait for. */
    @Implements(className = "org.webrtc.CameraCapturer", isInAndroidSdk = false)
    class CapturerStop {
        @Implementation
        fun stopCapture() {
        }
    }

    @After
    fun tearDown() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        val cameraX = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication())
        settle { cameraX.isDone }
        if (cameraX.isDone) {
            val down = cameraX.get().shutdownAsync()
            settle { down.isDone }
        }
        socket.stop()
        media.stop()
        backend.stop()
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", abis)
        System.clearProperty(SocketIoFactory.PROPERTY)
    }

    /** Signs in against the stand-ins and opens the go-live screen from the Me tab's "Go live". */
    private fun openLive(ngs: Boolean): GoLiveActivity {
        if (ngs) backend.server.capabilities.addProperty("ngs", true)
        backend.server.socket = socket
        // The room's stream goes to the media server stand-in.
        socket.liveRooms.streamServerUrl = media.url()
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        backend.retrofit
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", 0)
        prefs.edit().putString(".accessToken.key", token).commit()
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a", "armeabi-v7a"))

        // The Me tab's GET me stores the creator's uid, which the go-live screen follows, and the "ngs" capability,
        // which the tab's go-live row follows from the app's next start.
        var main: AppCompatActivity
        do {
            main = Robolectric.buildActivity(MainMenuActivity::class.java).also { screens.add(it) }.setup().get() as AppCompatActivity
            settle { find(main.window.decorView, "Me") != null }
            click(main.window.decorView, "Me")
            settle { find(main.window.decorView, "Go live") != null && !prefs.getString(".loggedInUserUuid.key", "").isNullOrEmpty() }
        } while (ngs && screens.size < 2)
        // Its "Go live" is then the row's, in place of the plain button.
        if (ngs) settle { find(main.window.decorView, "Go live")?.id == R.id.secondButton }
        click(main.window.decorView, "Go live")
        val intent = shadowOf(main).nextStartedActivity
        val live = Robolectric.buildActivity(GoLiveActivity::class.java, intent).also { screens.add(it) }.setup().get()
        settle { find(live.window.decorView, "Start broadcast") != null && live.viewModel.currentLiveRoom() != null }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        return live
    }

    @Test
    fun startBroadcastShowsTheWebRtcCamera() {
        val live = openLive(false)
        assertEquals(false, live.viewModel.isNgsEnabled)

        // The phone's front camera, as the WebRTC client's camera enumerator finds it.
        ShadowCamera.addCameraInfo(0, android.hardware.Camera.CameraInfo().apply { facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT })
        click(live.window.decorView, "Start broadcast")
        settle { live.supportFragmentManager.findFragmentByTag("LiveCameraFragment")?.view != null }
        assertEquals(StreamStatus.STARTING, live.viewModel.backendStreamStatus.value!!.state)
        val camera = live.supportFragmentManager.findFragmentByTag("LiveCameraFragment") as GoLiveCameraFragment
        assertEquals(R.id.cameraPreviewContainer, (camera.requireView().parent as View).id)
        // The creator's own tile shows, with the renderer the broadcaster publishes from.
        assertTrue(camera.binding.localVideoLayoutParent.isShown)
        assertTrue(camera.binding.localVideoView is SurfaceViewRenderer)
        val broadcaster = live.viewModel.streamer() as NorvanixBroadcaster
        assertNotNull(broadcaster.publishSession)
        settle { media.publishedStreams().isNotEmpty() }
        assertEquals(1, media.publishedStreams().size)
        assertEquals(StreamStatus.STARTING, live.viewModel.backendStreamStatus.value!!.state)
    }

    @Test
    fun aCamJamGuestsVolumeButtonMutesTheGuestsStream() {
        val live = openLive(false)
        ShadowCamera.addCameraInfo(0, android.hardware.Camera.CameraInfo().apply { facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT })
        click(live.window.decorView, "Start broadcast")
        settle { live.supportFragmentManager.findFragmentByTag("LiveCameraFragment")?.view != null }
        val camera = live.supportFragmentManager.findFragmentByTag("LiveCameraFragment") as GoLiveCameraFragment
        // A guest who publishes on the media server joins the cam jam: the host plays the guest's stream, as an
        // accepted "battle-cam-response" has the broadcaster do.
        media.publishedStreams()["bea-lynn"] = mapOf<String, Any>("name" to "bea-lynn")
        val broadcaster = live.viewModel.streamer() as NorvanixBroadcaster
        broadcaster.setCamJamDetails(media.url(), "bea-lynn", "creator-bea", "Bea Lynn", "game-7")
        settle { live.viewModel.camJamUsers.value?.states?.size == 1 && broadcaster.streamsByUserId["bea-lynn"] != null }
        val guest = broadcaster.streamsByUserId["bea-lynn"]!!

        camera.binding.secondUserVolumeButton.performClick()
        settle { live.viewModel.camJamUsers.value!!.states[0].isMuted }
        assertEquals(true, live.viewModel.camJamUsers.value!!.states[0].isMuted)
        assertEquals(true, guest.isAudioMuted)
    }

    /** The first shown view under [root] that shows [text] (or has it as its content description). */
    private fun find(root: View, text: String): View? {
        if (!root.isShown) return null
        if ((root as? TextView)?.text?.toString() == text || root.contentDescription?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
