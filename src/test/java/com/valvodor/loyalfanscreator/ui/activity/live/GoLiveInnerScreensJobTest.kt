package com.valvodor.loyalfanscreator.ui.activity.live

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.valvodor.loyalfanscreator.LoyalfansApp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.Duration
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
import unnamed.GoLiveMessage
import unnamed.SocketIoFactory

/**
 * Go live's inner screens as the creator uses them on the go-live screen (from the Me tab): the chat
 * section under the controls opens with the session's status line; a fan's message that the room's
 * socket pushes shows in the chat, and the creator's own message, typed and sent, goes to the room and
 * comes back into the chat from the socket stand-in. The goal panel above shows the room's tip goal as
 * the socket sets, updates and resets it. The users button opens the sheet of the room's members, which
 * follows the members joining and leaving; a member's row, swiped, opens its actions, and kicking it lets it go.
 */
@RunWith(RobolectricTestRunner::class)
// The WebRTC broadcaster runs on the media engine's stand-in (its natives don't load on the JVM).
@Config(
    instrumentedPackages = ["org.webrtc"],
    shadows = [MediaEngine.Factory::class, MediaEngine.Stream::class, MediaEngine.Track::class,
        MediaEngine.Sender::class, MediaEngine.Connection::class]
)
class GoLiveInnerScreensJobTest {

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
        // saved follows no one, and the creator's own messages look like a fan's.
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
    fun aFansMessageAndTheCreatorsOwnShowInTheLiveChat() {
        val (token, screen) = openLive()
        // The chat section sits in the screen's chat container, the chat inside it, opening with the
        // session's status once the room is there.
        settle { screen.viewModel.currentLiveRoom() != null && screen.viewModel.user != null && find(screen.window.decorView, "You are offline") != null }
        val chat = screen.requireViewById<View>(R.id.chatContainer)
        assertNotNull(find(chat, "You are offline"))

        // A fan writes in the room.
        socket.emitTo(token, "room-new-message",
            """{"name":"Fan One","uid":"fan-1","slug":"fan-one","message":"Hello <b>there</b>","profilePicture":"","type":"message"}""")
        settle { find(chat, "Hello there") != null }
        assertNotNull(find(chat, "Hello there"))

        // The creator answers: the message goes to the room and comes back into the chat as the creator's own.
        val input = chat.requireViewById<TextInputEditText>(R.id.messageInputInput)
        input.setText("Welcome, fans")
        chat.requireViewById<View>(R.id.sendMessageButton).performClick()
        assertEquals("", input.text.toString())
        settle { find(chat, "Welcome, fans") != null }
        assertNotNull(find(chat, "Welcome, fans"))
        val own = screen.viewModel.chatItems.filterIsInstance<GoLiveMessage>().last()
        assertEquals("Welcome, fans", own.newMessage)
        assertEquals(true, own.ownMessage)
        val list = chat.requireViewById<RecyclerView>(R.id.messagesList)
        assertEquals(screen.viewModel.chatItems.size, list.adapter!!.itemCount)
    }

    @Test
    fun theGoalPanelFollowsTheRoomsGoal() {
        val (token, screen) = openLive()
        val goal = screen.requireViewById<View>(R.id.goalContainer)
        settle { screen.viewModel.currentLiveRoom() != null && find(goal, "Set a goal") != null }
        assertNotNull(find(goal, "Set a goal"))

        // The room's goal is set: two steps of 10 and 25 credits.
        val steps = """"options":[{"topic":"Dance","value":10},{"topic":"Sing","value":25}],"credits_goal":35,"credits_to_watch":1"""
        socket.emitTo(token, "room-goal", """{"action":"set",$steps}""")
        settle { find(goal, "Goal") != null }
        assertNotNull(find(goal, "$10.00"))
        assertNotNull(find(goal, "$25.00"))

        // Tips arrive: the goal keeps the credits and the first step counts as reached.
        socket.emitTo(token, "room-goal", """{"action":"update",$steps,"credits_received":12}""")
        settle { screen.viewModel.goalLevelReached.value != null }
        assertEquals(12.0, screen.viewModel.tipGoalState.value!!.goalAmount!!, 0.0)
        assertEquals(0, screen.viewModel.goalLevelReached.value!!.stepIndex)
        assertNotNull(find(goal, "Goal"))

        // The goal is reset: the panel offers to set one again.
        socket.emitTo(token, "room-goal", """{"action":"reset",$steps}""")
        settle { find(goal, "Set a goal") != null }
        assertNotNull(find(goal, "Set a goal"))
        assertEquals(null, find(goal, "$10.00"))
    }

    @Test
    fun theMembersSheetListsTheRoomsMembers() {
        val (token, screen) = openLive()
        settle { screen.viewModel.currentLiveRoom() != null }
        socket.emitTo(token, "room-member-joined-model",
            """{"mode":"public","uid":"fan-1","slug":"fan-one","profilePicture":"","name":"Fan One"}""")
        settle { screen.viewModel.roomMembers.value?.size == 1 }

        val controls = screen.supportFragmentManager.findFragmentById(R.id.cameraControlContainer)!!
        controls.requireView().requireViewById<View>(R.id.usersButton).performClick()
        settle { controls.childFragmentManager.findFragmentByTag("GoLiveUsersBottomSheetFragment")?.view?.let { find(it, "Fan One") } != null }
        val sheet = controls.childFragmentManager.findFragmentByTag("GoLiveUsersBottomSheetFragment")!!.requireView()
        assertNotNull(find(sheet, "Members"))

        // Another fan joins and the first one leaves: the sheet follows.
        socket.emitTo(token, "room-member-joined-model",
            """{"mode":"public","uid":"fan-2","slug":"fan-two","profilePicture":"","name":"Fan Two"}""")
        socket.emitTo(token, "room-member-left", """{"mode":"public","uid":"fan-1"}""")
        settle { find(sheet, "Fan Two") != null && find(sheet, "Fan One") == null }
        assertNotNull(find(sheet, "Fan Two"))
        assertEquals(null, find(sheet, "Fan One"))

        // Its close button dismisses it.
        sheet.requireViewById<View>(R.id.closeUsersLayout).performClick()
        settle { controls.childFragmentManager.findFragmentByTag("GoLiveUsersBottomSheetFragment") == null }
        assertEquals(null, controls.childFragmentManager.findFragmentByTag("GoLiveUsersBottomSheetFragment"))
    }

    @Test
    fun thePrivateRoomsMembersShowInTheChatSectionsStrip() {
        val (token, screen) = openLive()
        settle { screen.viewModel.currentLiveRoom() != null }
        // A fan joins the room while it is private: the strip above the chat shows the fan, marked
        // as having something new.
        socket.emitTo(token, "room-member-joined-model",
            """{"mode":"private","uid":"fan-1","slug":"fan-one","profilePicture":"","name":"Fan One"}""")
        val strip = screen.requireViewById<RecyclerView>(R.id.privateUsersRecyclerView)
        settle { strip.childCount == 1 }
        assertEquals(1, strip.childCount)
        val row = strip.getChildAt(0)
        assertNotNull(find(row, "FO"))
        assertEquals(true, row.requireViewById<View>(R.id.newMessageStatusImageView).isShown)
    }

    @Test
    fun aMembersSwipeButtonOpensItsActionsAndKickLetsItGo() {
        val (token, screen) = openLive()
        settle { screen.viewModel.currentLiveRoom() != null }
        socket.emitTo(token, "room-member-joined-model",
            """{"mode":"public","uid":"fan-1","slug":"fan-one","profilePicture":"","name":"Fan One"}""")
        settle { screen.viewModel.roomMembers.value?.size == 1 }
        val controls = screen.supportFragmentManager.findFragmentById(R.id.cameraControlContainer)!!
        controls.requireView().requireViewById<View>(R.id.usersButton).performClick()
        settle { controls.childFragmentManager.findFragmentByTag("GoLiveUsersBottomSheetFragment")?.view?.let { find(it, "Fan One") } != null }
        val users = controls.childFragmentManager.findFragmentByTag("GoLiveUsersBottomSheetFragment")!!
        val list = users.requireView().requireViewById<RecyclerView>(R.id.usersList)
        settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); (list.getChildAt(0)?.height ?: 0) > 0 }
        val row = list.getChildAt(0)

        // The member's row is dragged left past its height and let go: it stays open on its button.
        val y = row.top + row.height / 2f
        val x = row.right - 10f
        val far = x - 2 * row.height - 20f
        touch(list, MotionEvent.ACTION_DOWN, x, y)
        touch(list, MotionEvent.ACTION_MOVE, x - 30f, y)
        touch(list, MotionEvent.ACTION_MOVE, far, y)
        list.draw(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)))
        touch(list, MotionEvent.ACTION_UP, far, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        list.draw(Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)))

        // A tap on the button opens the member's actions.
        val button = row.right - row.height / 2f
        touch(list, MotionEvent.ACTION_DOWN, button, y)
        touch(list, MotionEvent.ACTION_UP, button, y)
        val tag = "go.live.user.actions.dialog"
        settle { users.childFragmentManager.findFragmentByTag(tag)?.view?.let { find(it, "Kick") } != null }
        val actions = users.childFragmentManager.findFragmentByTag(tag)!!.requireView()
        assertNotNull(find(actions, "Mute"))

        // Kick goes to the room; the socket stand-in lets the member go, and both sheets follow.
        actions.requireViewById<View>(R.id.kickButton).performClick()
        settle { find(users.requireView(), "Fan One") == null && users.childFragmentManager.findFragmentByTag(tag) == null }
        assertEquals(null, find(users.requireView(), "Fan One"))
        assertEquals(0, screen.viewModel.roomMembers.value?.size)
        assertEquals(null, users.childFragmentManager.findFragmentByTag(tag))
    }

    /** Sends one touch event to [view], a little later than the last one. */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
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
