package com.valvodor.loyalfanscreator.ui.activity.live

import android.os.Build
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valvodor.loyalfanscreator.R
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
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.socket.SocketServer
import stubs.wcs.MediaEngine
import stubs.wcs.MediaServer
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.SocketIoFactory
import unnamed.GoLiveSessionStatus
import unnamed.StreamStatus
import com.valvodor.loyalfanscreator.goliveskeleton.model.DisplayableStreamBan

/**
 * The go-live job as a signed-in creator walks it: the Me tab's "Go live" opens the go-live screen,
 * whose control overlay shows the offline state; the screen asks the socket stand-in for a live room,
 * the audience sheet sets who may watch it, "Start broadcast" moves the session to starting and, once
 * the stream reaches the server, live; "Only private" and "Exit private" switch the room's mode, and
 * "End broadcast" takes it offline; a session the server reports as duplicated is left through its sheet.
 */
@RunWith(RobolectricTestRunner::class)
// The WebRTC broadcaster runs on the media engine's stand-in (its natives don't load on the JVM).
@Config(
    instrumentedPackages = ["org.webrtc"],
    shadows = [MediaEngine.Factory::class, MediaEngine.Stream::class, MediaEngine.Track::class,
        MediaEngine.Sender::class, MediaEngine.Connection::class, GoLiveCameraJobTest.CapturerStop::class, GoLiveCameraJobTest.TextureStop::class]
)
class GoLiveJobTest {

    private val backend = SignedInBackend()
    private val socket = SocketServer().start()

    private val screens = ArrayList<ActivityController<*>>()
    private val abis = Build.SUPPORTED_ABIS
    // The WebRTC broadcaster sends the room's stream to the media server stand-in.
    private val media = MediaServer(0).startAndWait()

    init {
        // WebRTC's Camera1Session fails on its capture thread under Robolectric (see GoLiveCameraJobTest): only that host fault passes.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            if (generateSequence(error) { it.cause }.none { fault -> fault is UnsupportedOperationException && fault.stackTrace.any { it.className == "org.webrtc.Camera1Session" } }) {
                previous?.uncaughtException(thread, error)
            }
        }
    }

    @After
    fun tearDown() {
        // Leaves nothing running for the next tests: the screens are destroyed (the live room's
        // view model lets the socket go) and CameraX, which the WebRTC broadcaster started, is shut down.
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

    /** Signs the creator in against the stand-ins and stores the session token as the app keeps it. */
    private fun signIn(): String {
        backend.server.socket = socket
        socket.liveRooms.streamServerUrl = media.url()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, android.hardware.Camera.CameraInfo().apply { facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT })
        // The offline screen's CameraX preview binds the front camera as soon as it opens.
        testsupport.PhoneCameras.add()
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        backend.retrofit
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
        // Robolectric's device reports armeabi-v7a alone, where the app offers no going live; this one is a 64-bit device.
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a", "armeabi-v7a"))
        return token
    }

    /**
     * The room's errors: a stream ban counts only with both its message and its reason, a typed
     * error is only logged, an untyped one goes to the chat, and a duplicated session wins over a ban.
     */
    @Test
    fun roomErrorsAreSortedByTheirType() {
        val token = signIn()
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), GoLiveActivity::class.java)
            .putExtra("extra.is.ngs.enabled", false)
        val live = Robolectric.buildActivity(GoLiveActivity::class.java, intent).also { screens.add(it) }.setup().get()
        settle { live.viewModel.currentLiveRoom() != null }
        val chat = live.viewModel.chatItems.size

        socket.emitTo(token, "room-error", """{"type":"banned","message":"No streams","stream_restricted":true}""")
        socket.emitTo(token, "room-error", """{"type":"limit","message":"Typed"}""")
        socket.emitTo(token, "room-error", """{"message":"Room is full"}""")
        settle { live.viewModel.chatItems.size > chat }
        assertEquals(null, live.viewModel.streamBan.value)
        assertEquals(listOf(GoLiveSessionStatus("Room is full")), live.viewModel.chatItems.drop(chat))

        socket.emitTo(token, "room-error", """{"type":"banned","message":"No streams","reason":"Terms","stream_restricted":true}""")
        settle { live.viewModel.streamBan.value != null }
        assertEquals(DisplayableStreamBan("No streams", "Terms"), live.viewModel.streamBan.value)

        socket.emitTo(token, "room-error", """{"type":"duplicated-session","message":"Other device","reason":"Terms","stream_restricted":true}""")
        settle { live.viewModel.duplicatedSession.value == true }
        assertEquals(true, live.viewModel.duplicatedSession.value)
        assertEquals(DisplayableStreamBan("No streams", "Terms"), live.viewModel.streamBan.value)
    }

    @Test
    fun goLiveOpensTheControlsAndStartBroadcastStartsTheRoom() {
        val token = signIn()
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).also { screens.add(it) }.setup().get() as AppCompatActivity
        settle { find(menu.window.decorView, "Me") != null }
        click(menu.window.decorView, "Me")
        settle { find(menu.window.decorView, "Go live") != null }
        click(menu.window.decorView, "Go live")
        val intent = shadowOf(menu).nextStartedActivity
        assertEquals(GoLiveActivity::class.java.name, intent.component!!.className)

        val live = Robolectric.buildActivity(GoLiveActivity::class.java, intent).also { screens.add(it) }.setup().get()
        settle { find(live.window.decorView, "Start broadcast") != null }
        assertNotNull(find(live.window.decorView, "Offline"))

        // The screen asked the stand-in for a room, which it opened for this session.
        settle { socket.liveRooms.room(token) != null && live.viewModel.currentLiveRoom() != null }
        assertEquals(socket.liveRooms.room(token)!!["roomId"].asString, live.viewModel.currentLiveRoom()!!.roomId)

        // Who may watch: the audience row opens the sheet of rules; choosing one tells the room and the row shows it.
        settle { find(live.window.decorView, "Audience: Followers") != null }
        click(live.window.decorView, "Audience: Followers")
        val controls = live.supportFragmentManager.findFragmentById(R.id.cameraControlContainer)!!
        settle { controls.childFragmentManager.findFragmentByTag("tag.stream.privacy")?.view?.let { find(it, "Subscribers") } != null }
        click(controls.childFragmentManager.findFragmentByTag("tag.stream.privacy")!!.requireView(), "Subscribers")
        settle { socket.liveRooms.room(token)!!["privacy"]?.asString == "subscribers" && find(live.window.decorView, "Audience: Subscribers") != null }
        assertEquals("subscribers", socket.liveRooms.room(token)!!["privacy"].asString)
        assertNotNull(find(live.window.decorView, "Audience: Subscribers"))

        click(live.window.decorView, "Start broadcast")
        settle { find(live.window.decorView, "Starting…") != null }
        assertEquals(StreamStatus.STARTING, live.viewModel.backendStreamStatus.value!!.state)
        assertNotNull(find(live.window.decorView, "Starting…"))

        // The server sees the stream arrive: the room goes public and the screen shows it live.
        socket.liveRooms.streamStarted(token)
        settle { find(live.window.decorView, "Live") != null }
        assertEquals(StreamStatus.ONLINE, live.viewModel.backendStreamStatus.value!!.state)

        // The tip menu explains tips in a sheet.
        click(live.window.decorView, "Tip menu")
        settle { live.supportFragmentManager.findFragmentByTag("GoLiveTipDialogFragment")?.view?.let { find(it, "Tips") } != null }
        (live.supportFragmentManager.findFragmentByTag("GoLiveTipDialogFragment") as androidx.fragment.app.DialogFragment).dismiss()
        settle { live.supportFragmentManager.findFragmentByTag("GoLiveTipDialogFragment") == null }

        // Only private, then back to public through the confirmation.
        click(live.window.decorView, "Only private")
        settle { find(live.window.decorView, "Exit private") != null }
        assertEquals("private", socket.liveRooms.room(token)!!["mode"].asString)
        click(live.window.decorView, "Exit private")
        settle { controls.childFragmentManager.findFragmentByTag("exit.private.dialog.tag")?.view?.let { find(it, "Yes") } != null }
        click(controls.childFragmentManager.findFragmentByTag("exit.private.dialog.tag")!!.requireView(), "Yes")
        settle { find(live.window.decorView, "Live") != null }
        assertEquals("public", socket.liveRooms.room(token)!!["mode"].asString)
        assertEquals(StreamStatus.ONLINE, live.viewModel.backendStreamStatus.value!!.state)

        // End broadcast takes the session offline again.
        click(live.window.decorView, "End broadcast")
        settle { find(live.window.decorView, "Start broadcast") != null }
        assertEquals(StreamStatus.OFFLINE, live.viewModel.backendStreamStatus.value!!.state)

        // The server reports the room taken over by another session: the sheet's Disconnect leaves the screen.
        socket.emitTo(token, "room-error", """{"type":"duplicated-session","message":"Live from another device"}""")
        settle { controls.childFragmentManager.findFragmentByTag("go.live.duplicated.session")?.view?.let { find(it, "Disconnect") } != null }
        click(controls.childFragmentManager.findFragmentByTag("go.live.duplicated.session")!!.requireView(), "Disconnect")
        settle { live.isFinishing }
        assertTrue(live.isFinishing)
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
