/*
 * Checks under Robolectric that a priced message in an open conversation changes from unpaid to
 * paid. signIn starts a SocketServer and a BackendServer linked to it, and points the app at both
 * through system properties. It then logs in over HTTP and stores the token in the default
 * preferences, so MainMenuActivity opens signed in. The test sends the priced message through the
 * backend and opens the conversation from the messages list. Once the socket is connected and the
 * row reads unpaid, it has the backend record the payment and waits for the row to change.
 * stopBackend undoes these steps.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import dagger.hilt.internal.GeneratedComponentManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.MessagesEndpoints
import stubs.socket.SocketServer
import testsupport.SignedInBackend.Companion.settle

/**
 * A priced message the creator sent, paid by the fan: the open conversation shows it "Not paid yet" until
 * the fan pays on the stand-in, whose "lcm-unlock" notification on the socket turns it "Paid".
 */
@RunWith(RobolectricTestRunner::class)
class MessageUnlockJobTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String
    /**
     * Built when the class is instantiated, and JUnit 4 makes a new instance for each test, so
     * every test gets its own started socket server.
     */
    private val socket = SocketServer().start()
    /**
     * Nullable so stopBackend can skip the activity teardown when a test fails before building the
     * activity.
     */
    private var screen: org.robolectric.android.controller.ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Links the backend to this socket server, so the payment made later in the test can reach
        // the app's socket connection.
        backend.socket = socket
        // Both properties must be set before the activity is built, because the app reads its
        // backend URL and socket origin from them.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        // Logs in with a plain HTTP call so the test never goes through the login screen.
        val login = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v2/auth/login")
            .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the token is in place before the activity is set up.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The activity is paused and stopped, and the looper idled, before the socket client is
        // disconnected. Only then are the servers stopped.
        screen?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        socketManager().disconnect()
        System.clearProperty(SocketIoFactory.PROPERTY)
        System.clearProperty("loyalfans.backend.url")
        socket.stop()
        backend.stop()
    }

    /**
     * Reaches the app's Hilt-generated component to get the same socket manager instance the app
     * uses, cast to SocketManager for isConnected and disconnect.
     */
    private fun socketManager() = ((RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
        as AppComponent).socketEventManagerProvider.get() as SocketManager

    @Test
    fun aPricedMessageShowsPaidOnceTheFanPays() {
        // Sent before the activity exists, so the first load of the conversations already includes
        // the priced message.
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v2/messages/send-message").header("Authorization", "Bearer $token")
            .post("""{"to_uid":"fan-ann","message":"Private set","price":5.0,"lcm":true,"media":[{"media_type":"image"}]}""".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        var tab: MessagesListFragment? = null
        // The messages list sits in another fragment's child manager, so every top-level
        // fragment's children are searched. The wait ends when at least three conversations are
        // loaded.
        settle {
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (tab?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val list = tab!!.binding.messagesList
        // An explicit measure and layout makes the RecyclerView create and bind its rows; without
        // them childCount can stay 0 and the row click below finds nothing.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Ann Lee") }.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        // Lays the conversation's list out again on each call, so the texts it returns come from
        // the newest adapter data.
        val shown = {
            val messages = conversation!!.binding.messagesRecyclerView
            messages.measure(1080, 1920)
            messages.layout(0, 0, 1080, 1920)
            texts(messages)
        }
        // The wait also needs a connected socket, so the payment made after it has a live
        // connection to arrive on.
        settle {
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull { it.view != null }
            conversation != null && socketManager().isConnected() && shown().contains("Not paid yet $5.00")
        }
        assertTrue(shown().contains("Not paid yet $5.00"))

        // single() throws unless exactly one MessagesEndpoints is registered with the backend.
        backend.parts.filterIsInstance<MessagesEndpoints>().single().fanPays(backend, "creator@example.com", "fan-ann", "ms-1")

        // The assertion repeats the check, so the test fails here if the paid text never shows.
        settle { shown().contains("Paid $5.00") }
        assertTrue(shown().contains("Paid $5.00"))
    }

    /**
     * Collects text depth-first in child order. Any TextView, EditText included, adds its text, a
     * ViewGroup adds its children's texts, and every other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
