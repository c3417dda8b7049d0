/*
 * Drives the go-live screen under Robolectric against a local backend and socket server, then
 * checks what the creator is shown when the room sends events. openLive signs in over HTTP, stores
 * the session token, reports a 64-bit ABI list and starts GoLiveActivity directly with its ngs
 * extra off. It then waits until both the server and the screen's view model know the room. Each
 * test pushes socket events addressed by that token and reads the resulting dialogs by fragment
 * tag. tearDown destroys every screen, shuts CameraX down, stops both servers and restores the
 * global state openLive changed.
 */
package com.valvodor.loyalfanscreator.ui.activity.live

import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import com.valvodor.loyalfanscreator.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import stubs.socket.SocketServer
import stubs.wcs.MediaEngine
import testsupport.SignedInBackend
import testsupport.SignedInBackend.Companion.settle
import unnamed.SocketIoFactory

/**
 * What the room asks of the creator on the go-live screen: a viewer's private invitation opens its
 * dialog with the viewer (Cancel leaves the room as it is, "Go private" takes the room private), and a
 * stream ban from the server shows its message and reason until Dismiss.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["org.webrtc"],
    shadows = [MediaEngine.Factory::class, MediaEngine.Stream::class, MediaEngine.Track::class,
        MediaEngine.Sender::class, MediaEngine.Connection::class]
)
class GoLiveRoomPromptsJobTest {

    private val backend = SignedInBackend()
    private val socket = SocketServer().start()
    /**
     * Every controller built in a test, kept so tearDown can take them all down in reverse order
     * of creation.
     */
    private val screens = ArrayList<ActivityController<*>>()
    /**
     * The real ABI list, captured at construction because openLive and the maintenance test
     * overwrite the static field; without restoring it, the fake list would stay set for later
     * tests in the same sandbox.
     */
    private val abis = Build.SUPPORTED_ABIS

    @After
    fun tearDown() {
        // runCatching keeps one failing lifecycle step from skipping the rest of the teardown.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        val cameraX = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication())
        // If the wait ends with the provider still pending, the check below skips get() and the
        // shutdown.
        settle { cameraX.isDone }
        if (cameraX.isDone) {
            val down = cameraX.get().shutdownAsync()
            settle { down.isDone }
        }
        socket.stop()
        backend.stop()
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", abis)
        // Cleared so a later test's socket client doesn't reach this stopped server.
        System.clearProperty(SocketIoFactory.PROPERTY)
    }

    /** Signs in and opens the go-live screen with its room; the session token. */
    private fun openLive(): Pair<GoLiveActivity, String> {
        backend.server.socket = socket
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        backend.retrofit
        // A raw OkHttp login; the token is read from response.token in the JSON body, and a
        // missing body fails the test at the !!.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.server.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = com.google.gson.JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the token is stored before the screen is built.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a", "armeabi-v7a"))

        // Starts the screen directly, not from the main menu, with the ngs extra false so the
        // broadcast goes through the WebRTC classes that the @Config shadows cover.
        val intent = Intent(app, GoLiveActivity::class.java).putExtra("extra.is.ngs.enabled", false)
        val live = Robolectric.buildActivity(GoLiveActivity::class.java, intent).also { screens.add(it) }.setup().get()
        // Both sides must have the room: the server's room keyed by the token, which the tests
        // emit to and read the mode from, and the view model's current room.
        settle { socket.liveRooms.room(token) != null && live.viewModel.currentLiveRoom() != null }
        return live to token
    }

    @Test
    fun anInvitationIsCancelledOrTakesTheRoomPrivate() {
        val (live, token) = openLive()
        val controls = live.supportFragmentManager.findFragmentById(R.id.cameraControlContainer)!!
        val invitation = """{"name":"Ada Fan","profilePicture":"default/user_default.png","roomToken":"room-t","slug":"ada","uid":"fan-1"}"""

        // The mode before any invitation, so Cancel can be checked as leaving it unchanged; null
        // if the room has no mode yet.
        val mode = socket.liveRooms.room(token)!!["mode"]?.asString
        socket.emitTo(token, "room-private-invitation", invitation)
        settle { dialogView(controls)?.let { find(it, "Ada Fan") } != null }
        click(dialogView(controls)!!, "Cancel")
        settle { controls.childFragmentManager.findFragmentByTag("invitation.dialog.tag") == null }
        assertNull(controls.childFragmentManager.findFragmentByTag("invitation.dialog.tag"))
        assertEquals(mode, socket.liveRooms.room(token)!!["mode"]?.asString)

        // The accepted invitation's sound, as Robolectric's media player knows it.
        val app = RuntimeEnvironment.getApplication()
        // Gives the accepted sound's resource URI a 500 ms duration and no preparation delay;
        // Robolectric's media player raises an error for a data source it has no info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.private_accepted}"), ShadowMediaPlayer.MediaInfo(500, 0))
        // The same invitation again, this time accepted.
        socket.emitTo(token, "room-private-invitation", invitation)
        settle { dialogView(controls)?.let { find(it, "Go private") } != null }
        click(dialogView(controls)!!, "Go private")
        // Polls the server's copy of the room, since going private is only checked where the
        // socket server records it.
        settle { socket.liveRooms.room(token)!!["mode"]?.asString == "private" }
        assertEquals("private", socket.liveRooms.room(token)!!["mode"].asString)
    }

    @Test
    fun aStreamBanShowsItsReasonUntilDismissed() {
        val (live, token) = openLive()
        socket.emitTo(token, "room-error", """{"type":"banned","message":"No streams today.","reason":"Terms","stream_restricted":true}""")
        // The dialog joins message and reason, so "No streams today." with "Terms" reads "No
        // streams today. Reason: Terms".
        settle { live.supportFragmentManager.findFragmentByTag("CustomMessageDialogFragment")?.view?.let { find(it, "No streams today. Reason: Terms") } != null }
        val ban = live.supportFragmentManager.findFragmentByTag("CustomMessageDialogFragment")!!
        assertEquals("Streaming banned", ban.requireView().findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        click(ban.requireView(), "Dismiss")
        settle { live.supportFragmentManager.findFragmentByTag("CustomMessageDialogFragment") == null }
        assertNull(live.supportFragmentManager.findFragmentByTag("CustomMessageDialogFragment"))
    }

    @Test
    fun streamingUnderMaintenanceSendsTheCreatorHome() {
        // The backend reports its live service stopped: go live says so and its one button leaves.
        backend.server.stoppedServices.add("interact")
        backend.server.socket = socket
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        backend.retrofit
        val app = RuntimeEnvironment.getApplication()
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a", "armeabi-v7a"))
        val intent = Intent(app, GoLiveActivity::class.java).putExtra("extra.is.ngs.enabled", false)
        val live = Robolectric.buildActivity(GoLiveActivity::class.java, intent).also { screens.add(it) }.setup().get()
        // A lambda, so each call looks the fragment up again instead of holding one that may not
        // exist yet.
        val dialog = { live.supportFragmentManager.fragments.filterIsInstance<unnamed.MessageDialogFragment>().firstOrNull() }
        // Waits for the dialog itself to show, not just for its fragment to be added.
        settle { dialog()?.dialog?.isShowing == true }
        val alert = dialog()!!.dialog as androidx.appcompat.app.AlertDialog
        // Not cancelable, so back or an outside tap can't close it; only the positive button
        // leaves.
        assertEquals(false, dialog()!!.isCancelable)
        assertEquals("Live streaming is under maintenance. Please try again later.", find(alert.window!!.decorView, "Live streaming is under maintenance. Please try again later.")?.let { (it as TextView).text.toString() })
        val home = alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
        assertEquals("Go to home", home.text.toString())
        home.performClick()
        settle { live.isFinishing }
        assertEquals(true, live.isFinishing)
    }

    /**
     * The invitation dialog's view from the controls fragment's child manager; null while no
     * invitation is shown.
     */
    private fun dialogView(controls: androidx.fragment.app.Fragment): View? =
        controls.childFragmentManager.findFragmentByTag("invitation.dialog.tag")?.view

    /** The first shown view under [root] that shows [text]. */
    private fun find(root: View, text: String): View? {
        // Hidden views and their subtrees are skipped, so text in a gone layout or a closed dialog
        // never matches.
        if (!root.isShown) return null
        if ((root as? TextView)?.text?.toString() == text) return root
        // Depth-first in child index order; the first match wins.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(root: View, text: String) {
        var target = find(root, text) ?: throw AssertionError("nothing shows \"$text\"")
        // Climbs from the matched label to its nearest clickable ancestor, such as a clickable row
        // holding the text; if none is found, the top view reached gets the click.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
