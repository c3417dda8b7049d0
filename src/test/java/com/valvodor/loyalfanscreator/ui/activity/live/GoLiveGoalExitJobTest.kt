package com.valvodor.loyalfanscreator.ui.activity.live

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * Go live's goal exit (Me -> Go live): in a locked goal the controls offer "Exit goal"; a tap resets the
 * room's goal and puts the room back in public mode on the socket stand-in, and the screen leaves goal
 * mode (the button offers "Only private" again, the goal panel offers to set a goal).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["org.webrtc"],
    shadows = [MediaEngine.Factory::class, MediaEngine.Stream::class, MediaEngine.Track::class,
        MediaEngine.Sender::class, MediaEngine.Connection::class]
)
class GoLiveGoalExitJobTest {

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
    fun exitingAGoalResetsItAndTheRoomGoesPublic() {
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
        settle { screen.viewModel.currentLiveRoom() != null }

        // The creator is live with a goal set, and locks it from the goal's details: the room is in goal mode.
        socket.liveRooms.streamStarted(token)
        val steps = """"options":[{"topic":"Dance","value":10},{"topic":"Sing","value":25}],"credits_goal":35,"credits_to_watch":1"""
        socket.emitTo(token, "room-goal", """{"action":"set",$steps}""")
        settle { screen.viewModel.tipGoalState.value?.steps != null }
        val panel = screen.supportFragmentManager.findFragmentByTag("GoLiveGoalFragment")!!
        panel.requireView().requireViewById<View>(R.id.setGoalLayout).performClick()
        settle { panel.childFragmentManager.findFragmentByTag("live.edit.goal.tag")?.view != null }
        panel.childFragmentManager.findFragmentByTag("live.edit.goal.tag")!!.requireView()
            .requireViewById<View>(R.id.lockGoal).performClick()
        val controls = screen.supportFragmentManager.findFragmentById(R.id.cameraControlContainer)!!.requireView()
        settle { find(controls, "Exit goal") != null }
        assertEquals("goal", socket.liveRooms.room(token)!!.get("mode").asString)

        // Exit goal: the room takes the goal's reset and goes public; the screen leaves goal mode.
        click(controls, "Exit goal")
        settle { find(controls, "Only private") != null && find(panel.requireView(), "Set a goal") != null }
        val room = socket.liveRooms.room(token)!!
        assertEquals("reset", room["goal"].asJsonObject["action"].asString)
        assertEquals("public", room["mode"].asString)
        assertNotNull(find(controls, "Live"))
        assertNull(find(controls, "Exit goal"))
        assertNotNull(find(panel.requireView(), "Set a goal"))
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
