package com.valvodor.loyalfanscreator.ui.activity.live

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvodor.loyalfanscreator.LoyalfansApp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import unnamed.AppComponent
import unnamed.SocketIoFactory

/**
 * Go live's create-goal sheet as the creator uses it on the go-live screen (from the Me tab): the goal
 * panel's "Set a goal" opens the sheet; two levels and a minimum tip, typed and confirmed, set the goal
 * in the room (the socket stand-in), which sends it back, and the panel shows the goal's levels.
 */
@RunWith(RobolectricTestRunner::class)
// The WebRTC broadcaster runs on the media engine's stand-in (its natives don't load on the JVM).
@Config(
    instrumentedPackages = ["org.webrtc"],
    shadows = [MediaEngine.Factory::class, MediaEngine.Stream::class, MediaEngine.Track::class,
        MediaEngine.Sender::class, MediaEngine.Connection::class]
)
class GoLiveCreateGoalJobTest {

    private val backend = SignedInBackend()
    private val socket = SocketServer().start()
    private var menu: ActivityController<MainMenuActivity>? = null
    private var live: ActivityController<GoLiveActivity>? = null
    private val abis = Build.SUPPORTED_ABIS

    @After
    fun tearDown() {
        // The live screen is destroyed (its view model lets the socket go); the main menu only stopped.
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
        // The screen reads the creator's stored profile once, by the uid the start stores (GET me),
        // which stores the uid before it saves the profile's row: a screen opened before the row is
        // saved follows no one.
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", 0)
        val users = ((app as LoyalfansApp).generatedComponent() as AppComponent).channelDao()
        settle {
            find(main.window.decorView, "Go live") != null &&
                !users.getById(prefs.getString(".loggedInUserUuid.key", "")!!).isEmpty.subscribeOn(Schedulers.io()).blockingGet()
        }
        click(main.window.decorView, "Go live")
        val intent = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(GoLiveActivity::class.java, intent).also { live = it }.setup().get()
        return token to screen
    }

    @Test
    fun aGoalSetInTheSheetReachesTheRoom() {
        val (token, screen) = openLive()
        val goal = screen.requireViewById<View>(R.id.goalContainer)
        settle { screen.viewModel.currentLiveRoom() != null && find(goal, "Set a goal") != null }
        click(goal, "Set a goal")
        val panel = screen.supportFragmentManager.findFragmentByTag("GoLiveGoalFragment")!!
        settle { panel.childFragmentManager.findFragmentByTag("live.create.goal.tag")?.view != null }
        val sheet = panel.childFragmentManager.findFragmentByTag("live.create.goal.tag")!!.requireView()
        // A bottom sheet, opened expanded.
        val dialog = (panel.childFragmentManager.findFragmentByTag("live.create.goal.tag") as DialogFragment).requireDialog()
        settle { (dialog as? BottomSheetDialog)?.behavior?.state == BottomSheetBehavior.STATE_EXPANDED }
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, (dialog as BottomSheetDialog).behavior.state)

        // Two levels of 10 and 25 credits and a minimum tip of 1.
        sheet.requireViewById<EditText>(R.id.goal1Description).setText("Dance")
        sheet.requireViewById<EditText>(R.id.goal1Price).setText("10")
        sheet.requireViewById<View>(R.id.addLevelButton).performClick()
        assertEquals(View.VISIBLE, sheet.requireViewById<View>(R.id.goalLevel2Layout).visibility)
        sheet.requireViewById<EditText>(R.id.goal2Description).setText("Sing")
        sheet.requireViewById<EditText>(R.id.goal2Price).setText("25")
        sheet.requireViewById<EditText>(R.id.goalMinTipPrice).setText("1")
        sheet.requireViewById<View>(R.id.confirmButton).performClick()

        // The room holds the goal and sends it back: the panel shows its levels.
        settle { find(goal, "$25.00") != null }
        assertNotNull(find(goal, "$10.00"))
        val held = socket.liveRooms.room(token)!!["goal"].asJsonObject
        assertEquals("set", held["action"].asString)
        assertEquals(35.0, held["credits_goal"].asDouble, 0.0)
        assertEquals(1.0, held["credits_to_watch"].asDouble, 0.0)
        assertEquals(listOf("Dance", "Sing"), screen.viewModel.tipGoalState.value!!.steps!!.map { it.stepTopic })
        assertEquals(null, panel.childFragmentManager.findFragmentByTag("live.create.goal.tag"))

        // The goal's details edit it in the sheet again, filled with its levels.
        panel.requireView().requireViewById<View>(R.id.setGoalLayout).performClick()
        settle { panel.childFragmentManager.findFragmentByTag("live.edit.goal.tag")?.view != null }
        panel.childFragmentManager.findFragmentByTag("live.edit.goal.tag")!!.requireView().requireViewById<View>(R.id.editGoal).performClick()
        settle { panel.childFragmentManager.findFragmentByTag("live.create.goal.tag")?.view != null }
        val edit = panel.childFragmentManager.findFragmentByTag("live.create.goal.tag")!!.requireView()
        assertEquals("Sing", edit.requireViewById<EditText>(R.id.goal2Description).text.toString())
    }

    @Test
    fun aResetGoalHidesItsLevelsAndTakesNewOnes() {
        val (_, screen) = openLive()
        val goal = screen.requireViewById<View>(R.id.goalContainer)
        settle { screen.viewModel.currentLiveRoom() != null && find(goal, "Set a goal") != null }
        click(goal, "Set a goal")
        val panel = screen.supportFragmentManager.findFragmentByTag("GoLiveGoalFragment")!!
        settle { panel.childFragmentManager.findFragmentByTag("live.create.goal.tag")?.view != null }
        val sheet = panel.childFragmentManager.findFragmentByTag("live.create.goal.tag")!!.requireView()

        // Reset with level 2 shown leaves one empty level: level 2 is hidden, level 1 emptied.
        sheet.requireViewById<EditText>(R.id.goal1Description).setText("Dance")
        sheet.requireViewById<View>(R.id.addLevelButton).performClick()
        sheet.requireViewById<EditText>(R.id.goal2Description).setText("Swim")
        sheet.requireViewById<View>(R.id.resetButton).performClick()
        assertEquals(View.GONE, sheet.requireViewById<View>(R.id.goalLevel2Layout).visibility)
        assertEquals("", sheet.requireViewById<EditText>(R.id.goal1Description).text.toString())

        // A level added again shows empty fields, takes its description and price, and both levels reach the room.
        sheet.requireViewById<EditText>(R.id.goal1Description).setText("Dance")
        sheet.requireViewById<View>(R.id.addLevelButton).performClick()
        assertEquals("", sheet.requireViewById<EditText>(R.id.goal2Description).text.toString())
        sheet.requireViewById<EditText>(R.id.goal2Description).setText("Sing")
        sheet.requireViewById<EditText>(R.id.goal2Price).setText("25")
        sheet.requireViewById<View>(R.id.confirmButton).performClick()
        settle { screen.viewModel.tipGoalState.value?.steps?.size == 2 }
        assertEquals(listOf("Dance", "Sing"), screen.viewModel.tipGoalState.value!!.steps!!.map { it.stepTopic })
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
