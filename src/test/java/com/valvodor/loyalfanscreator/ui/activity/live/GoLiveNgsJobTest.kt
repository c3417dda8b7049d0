package com.valvodor.loyalfanscreator.ui.activity.live

import android.Manifest
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.util.ReflectionHelpers
import stubs.socket.SocketServer
import stubs.wcs.MediaServer
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.NgsLiveStreamer
import unnamed.SocketIoFactory

/**
 * Going live on the broadcasting layer: a creator with the "ngs" capability taps the Me tab's go-live row, and "Start
 * broadcast" puts the broadcasting layer's camera in the screen, starts the go-live service and brings the native
 * engine's stand-in online.
 */
@RunWith(RobolectricTestRunner::class)
// One sandbox for the broadcasting engine's tests (BroadcasterTest, NgsLiveStreamerTest, GoLiveNgsJobTest: the same
// instrumented packages), apart from the default one: the engine's native libraries load in one class loader a JVM, and the go-live
// screen's state stays out of the other job tests' sandbox.
@Config(instrumentedPackages = ["org.webrtc"])
class GoLiveNgsJobTest {

    private val backend = SignedInBackend()
    private val socket = SocketServer().start()
    private val screens = ArrayList<ActivityController<*>>()
    private val abis = Build.SUPPORTED_ABIS
    private val media = MediaServer(0).startAndWait()

    @After
    fun tearDown() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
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
    fun anNgsCreatorGoesLiveOnTheBroadcastingLayer() {
        // A creator with the "ngs" capability goes live from the Me tab on the broadcasting layer, not the WebRTC client.
        val live = openLive(true)
        assertEquals(true, live.viewModel.isNgsEnabled)
        val streamer = live.viewModel.streamer() as NgsLiveStreamer
        // The phone's H.264 encoder, which the broadcast's 1920 x 1080 video settings are made for.
        val avc = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC) }).setIsEncoder(true)
            .setProfileLevels(arrayOf(CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileMain; level = CodecProfileLevel.AVCLevel41 }))
            .setColorFormats(intArrayOf(0x7F420888)).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.encoder").setIsEncoder(true).setCapabilities(avc).build())

        click(live.window.decorView, "Start broadcast")
        settle { live.supportFragmentManager.findFragmentByTag("LiveCameraFragmentNgs")?.view != null }
        val camera = live.supportFragmentManager.findFragmentByTag("LiveCameraFragmentNgs")!!
        assertEquals(R.id.cameraPreviewContainer, (camera.requireView().parent as View).id)
        assertEquals(null, live.supportFragmentManager.findFragmentByTag("LiveCameraFragment"))
        // The camera fragment starts the go-live service and the broadcast on the native engine's stand-in.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
        assertTrue(started.any { it.component?.className == GoLiveService::class.java.name })
        settle { streamer.getStreamState().blockingFirst() == StreamingState.Online }
        assertEquals(StreamingState.Online, streamer.getStreamState().blockingFirst())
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
