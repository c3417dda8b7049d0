package com.valvodor.loyalfanscreator.ui.activity.live

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.textfield.TextInputEditText
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import stubs.socket.SocketServer
import stubs.wcs.MediaEngine
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.SocketIoFactory

/**
 * Go live's settings sheet (Me -> Go live -> settings): it opens with the room's chat settings and the
 * private show's price from the stand-in; a mute switch changes the room's chat settings on the socket
 * stand-in, the mirror switch is kept for the camera, and a saved chat topic becomes the room's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["org.webrtc"],
    shadows = [MediaEngine.Factory::class, MediaEngine.Stream::class, MediaEngine.Track::class,
        MediaEngine.Sender::class, MediaEngine.Connection::class]
)
class GoLiveSettingsJobTest {

    private val backend = SignedInBackend()
    private val socket = SocketServer().start()
    private var menu: ActivityController<MainMenuActivity>? = null
    private var live: ActivityController<GoLiveActivity>? = null
    private val abis = Build.SUPPORTED_ABIS

    @After
    fun tearDown() {
        live?.let { runCatching { it.pause().stop().destroy() } }
        menu?.let { runCatching { it.pause().stop() } }
        val cameraX = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication())
        settle { cameraX.isDone }
        if (cameraX.isDone) {
            val down = cameraX.get().shutdownAsync()
            settle { down.isDone }
        }
        socket.stop()
        backend.stop()
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", abis)
        System.clearProperty(SocketIoFactory.PROPERTY)
    }

    @Test
    fun theSettingsSheetChangesTheRoomsChatAndTheCamera() {
        val (token, screen) = openLive()
        settle { screen.viewModel.currentLiveRoom() != null && screen.viewModel.roomSettings.value != null }

        // The settings button opens the sheet with the room's settings and the private show's price.
        val controls = screen.supportFragmentManager.findFragmentById(R.id.cameraControlContainer)!!
        controls.requireView().requireViewById<View>(R.id.settingsButton).performClick()
        fun sheet() = controls.childFragmentManager.findFragmentByTag("tag.settings.privacy")
        settle { sheet()?.view?.findViewById<TextView>(R.id.priceTextInput)?.text?.toString() == "3.99" }
        val view = sheet()!!.requireView()
        assertEquals("3.99", view.findViewById<TextView>(R.id.priceTextInput)!!.text.toString())
        val muteNonPayers = view.requireViewById<SwitchCompat>(R.id.muteNonPayersSwitch)
        assertFalse(muteNonPayers.isChecked)

        // A mute switch changes the room's chat settings on the socket stand-in.
        muteNonPayers.performClick()
        settle { socket.liveRooms.room(token)!!.getAsJsonObject("roomSettings")["cashLoaded"].asBoolean }
        assertTrue(socket.liveRooms.room(token)!!.getAsJsonObject("roomSettings")["cashLoaded"].asBoolean)
        settle { screen.viewModel.roomSettings.value?.muteNonPayers == true }
        assertTrue(muteNonPayers.isChecked)

        // The mirror switch is kept for the camera.
        view.requireViewById<SwitchCompat>(R.id.mirrorSwitch).performClick()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app.getSharedPreferences(app.packageName + "_preferences", 0).getBoolean(".goLiveMirrorVideo.key", false))

        // A chat topic is saved to the room, and the sheet closes.
        view.requireViewById<TextInputEditText>(R.id.goLiveChatTopic).setText("Ask me anything")
        view.requireViewById<View>(R.id.settingsChatSaveTopic).performClick()
        settle { sheet() == null && screen.viewModel.currentLiveRoom()?.goLiveTopic == "Ask me anything" }
        assertEquals("Ask me anything", socket.liveRooms.room(token)!!["topic"].asString)
        assertEquals("Ask me anything", screen.viewModel.currentLiveRoom()!!.goLiveTopic)
        assertNull(sheet())
    }

    /** Signs in against the stand-ins and opens the go-live screen from the Me tab; returns the session token. */
    private fun openLive(): Pair<String, GoLiveActivity> {
        // Signed in against the stand-ins, on a 64-bit device (the app offers going live there only).
        backend.server.socket = socket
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
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a", "armeabi-v7a"))

        val main = Robolectric.buildActivity(MainMenuActivity::class.java).also { menu = it }.setup().get() as AppCompatActivity
        settle { find(main.window.decorView, "Me") != null }
        click(main.window.decorView, "Me")
        settle { find(main.window.decorView, "Go live") != null }
        click(main.window.decorView, "Go live")
        val screen = Robolectric.buildActivity(GoLiveActivity::class.java, shadowOf(main).nextStartedActivity)
            .also { live = it }.setup().get()
        return token to screen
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
