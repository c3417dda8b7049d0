package com.valvodor.loyalfanscreator.ui.activity.live

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.android.material.textfield.TextInputEditText
import com.valvodor.loyalfanscreator.LoyalfansApp
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.userlib.model.body.BlockUserOnLiveBody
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
import unnamed.UserApi

/**
 * Go live's members sheets as the creator uses them on the go-live screen (from the Me tab): the blocked
 * list's Unblock lets a fan back in (the stand-in's block list and the sheet lose the fan), and the members
 * sheet's search field narrows the room's members to those whose name holds the typed text.
 */
@RunWith(RobolectricTestRunner::class)
// The WebRTC broadcaster runs on the media engine's stand-in (its natives don't load on the JVM).
@Config(
    instrumentedPackages = ["org.webrtc"],
    shadows = [MediaEngine.Factory::class, MediaEngine.Stream::class, MediaEngine.Track::class,
        MediaEngine.Sender::class, MediaEngine.Connection::class]
)
class GoLiveMembersJobTest {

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
    fun unblockLetsABlockedFanBackIn() {
        // Alice (a fan of the stand-in's) was blocked from the creator's rooms before going live.
        val alice = "f1a7c3e2-0001-4c1e-9a10-000000000001"
        val api = backend.api(UserApi::class.java)
        api.blockMemberOnLive(BlockUserOnLiveBody(alice)).blockingGet()
        val (_, screen) = openLive()
        val controls = screen.supportFragmentManager.findFragmentById(R.id.cameraControlContainer)!!
        controls.requireView().requireViewById<View>(R.id.blockedUsersButton).performClick()
        val tag = "GoLiveUsersBottomSheetFragment"
        settle { controls.childFragmentManager.findFragmentByTag(tag)?.view?.let { find(it, "Alice Moreno") } != null }
        val sheet = controls.childFragmentManager.findFragmentByTag(tag)!!.requireView()
        assertNotNull(find(sheet, "Blocked"))

        // Her row's Unblock: the stand-in lets her back in, and the blocked list loads again without her.
        click(sheet, "Unblock")
        settle { find(sheet, "Alice Moreno") == null }
        assertEquals(null, find(sheet, "Alice Moreno"))
        assertEquals(emptyList<Any>(), api.getBlockedMembers().blockingGet().members)
    }

    @Test
    fun theMembersSearchNarrowsTheList() {
        val (token, screen) = openLive()
        settle { screen.viewModel.currentLiveRoom() != null }
        socket.emitTo(token, "room-member-joined-model",
            """{"mode":"public","uid":"fan-1","slug":"fan-one","profilePicture":"","name":"Fan One"}""")
        socket.emitTo(token, "room-member-joined-model",
            """{"mode":"public","uid":"fan-2","slug":"fan-two","profilePicture":"","name":"Fan Two"}""")
        settle { screen.viewModel.roomMembers.value?.size == 2 }
        val controls = screen.supportFragmentManager.findFragmentById(R.id.cameraControlContainer)!!
        controls.requireView().requireViewById<View>(R.id.usersButton).performClick()
        val tag = "GoLiveUsersBottomSheetFragment"
        settle { controls.childFragmentManager.findFragmentByTag(tag)?.view?.let { find(it, "Fan Two") } != null }
        val sheet = controls.childFragmentManager.findFragmentByTag(tag)!!.requireView()

        // Typing in the search field keeps the members whose name holds the text; clearing it shows all again.
        val search = sheet.requireViewById<TextInputEditText>(R.id.userSearchInput)
        search.setText("two")
        settle { find(sheet, "Fan One") == null }
        assertEquals(null, find(sheet, "Fan One"))
        assertNotNull(find(sheet, "Fan Two"))
        search.setText("")
        settle { find(sheet, "Fan One") != null }
        assertNotNull(find(sheet, "Fan Two"))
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
