/*
 * Checks the messages-maintenance dialog with both a stub HTTP backend and a stub socket server.
 * Setup links the socket server to the backend and points SocketIoFactory.PROPERTY at it. The test
 * opens a conversation and waits until the app's SocketManager reports a connection. It then emits
 * a notifications event and checks the dialog's texts, that the dialog cannot be cancelled, and
 * that its positive button removes the conversation fragment. Teardown disconnects the manager
 * before clearing properties and stopping both servers.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import dagger.hilt.internal.GeneratedComponentManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.socket.SocketServer
import testsupport.SignedInBackend.Companion.settle

/**
 * Messages going down while a conversation is open: the socket's system maintenance event for
 * messages ("hermes" off) opens the conversation's maintenance dialog, which can't be cancelled and
 * whose "Go to home" closes the conversation.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationMaintenanceJobTest {
    private lateinit var backend: BackendServer
    /**
     * Started when the instance is built; JUnit builds a new instance for each test, so each test
     * gets its own socket server, stopped in teardown.
     */
    private val socket = SocketServer().start()
    /**
     * Null until the test builds the screen, so teardown skips it when none was built.
     */
    private var screen: org.robolectric.android.controller.ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        backend.socket = socket
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // Like the backend URL, this JVM-wide property is cleared in teardown.
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        val login = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v2/auth/login")
            .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        screen?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        // Disconnected first, so the client stops before the servers it talks to go down.
        socketManager().disconnect()
        System.clearProperty(SocketIoFactory.PROPERTY)
        System.clearProperty("loyalfans.backend.url")
        socket.stop()
        backend.stop()
    }

    /**
     * SocketManager from the Hilt-generated application component, used both by the test's wait
     * and by teardown.
     */
    private fun socketManager() = ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        as AppComponent).socketEventManagerProvider.get() as SocketManager

    @Test
    fun messagesMaintenanceOpensItsDialogWhoseHomeButtonClosesTheConversation() {
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        var tab: MessagesListFragment? = null
        settle {
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (tab?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val list = tab!!.binding.messagesList
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Ann Lee") }.performClick()
        // The event is emitted only after the conversation shows messages and the manager reports
        // a connection.
        settle {
            activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>()
                .any { it.view != null && it.messagesAdapter.itemCount >= 1 } && socketManager().isConnected()
        }

        // A notifications event of type system_maintenance with state false for the system it
        // names.
        socket.emit("notifications", org.json.JSONObject("""{"type":"system_maintenance","system":{"name":"hermes","state":false}}"""))

        // Looked up again on each call; it gives null until the dialog fragment exists and holds
        // an AppCompat AlertDialog.
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().firstOrNull()?.dialog as? androidx.appcompat.app.AlertDialog }
        settle { dialog()?.findViewById<TextView>(R.id.alertTitle)?.text?.toString() == "Oops!" }
        assertEquals("Messages are unavailable for a while. Please try again later.", dialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // isCancelable is read from the fragment, not from its dialog.
        assertFalse(activity.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().first().isCancelable)

        dialog()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle { activity.supportFragmentManager.fragments.none { it is PrivateConversationDetailsFragment } }
        // Checked by tag as well as by type.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("ConversationDetailsFragment"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
