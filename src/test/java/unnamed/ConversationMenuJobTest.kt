/*
 * Drives the conversation menu's theme and mute actions under Robolectric, against a backend
 * server and a socket server started for each test. Setup signs in over HTTP and stores the token
 * in shared preferences. Teardown disconnects the app's socket client before stopping the
 * activities and both servers. The single test opens the partner's conversation, waits for the
 * socket connection and opens the menu. It then saves a theme colour, checks the conversation view
 * model's chat colour, and mutes and waits for the Unmute label.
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
import com.valvodor.loyalfanscreator.viewmodel.ConversationDetailsViewModel
import dagger.hilt.internal.GeneratedComponentManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.socket.SocketServer

/**
 * A conversation's menu, as a signed-in creator opens it from the conversation screen's info
 * button: its bar names the partner; Change theme opens the theme dialog, whose saved colour the
 * conversation screen takes at once; Mute sends the mute on the socket, and the backend's
 * confirmation turns the button into Unmute.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationMenuJobTest {
    private lateinit var backend: BackendServer
    private lateinit var socket: SocketServer
    /**
     * Every activity controller built by openAnnsConversation, so stopBackend can pause and stop
     * each one.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<MainMenuActivity>>()

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        socket = SocketServer().start()
        backend.socket = socket
        // Set before any activity is built, so the app's socket client finds this server.
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // Kept local: it is only stored in preferences, and nothing in this class calls the
        // backend directly.
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The app's socket client is disconnected first, so it does not keep reconnecting to a
        // server that is about to stop.
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        (component.socketEventManagerProvider.get() as SocketManager).disconnect()
        screens.forEach { it.pause().stop() }
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty(SocketIoFactory.PROPERTY)
        System.clearProperty("loyalfans.backend.url")
        socket.stop()
        backend.stop()
    }

    @Test
    fun theMenuChangesTheConversationsThemeAndMutesIt() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val conversation = openAnnsConversation()
        val activity = conversation.requireActivity()
        // Mute goes out over the socket, so the test waits for the connection before using the
        // menu.
        settle { (component.socketEventManagerProvider.get() as SocketManager).isConnected() }

        conversation.binding.conversationInfoButton.performClick()
        var menu: ConversationMenuHolder? = null
        settle {
            menu = activity.supportFragmentManager.findFragmentByTag("ConversationMenuFragment") as ConversationMenuHolder?
            menu?.view?.findViewById<TextView>(R.id.toolbarTitle)?.text?.startsWith("Ann Lee") == true
        }
        val menuView = menu!!.requireView()
        assertTrue(menuView.findViewById<TextView>(R.id.toolbarTitle)!!.text.startsWith("Ann Lee"))

        clickText(menuView, "Change theme")
        var dialog: ChangeThemeDialogFragment? = null
        settle {
            // The theme dialog lives on the activity's fragment manager. It counts as ready once
            // its colour list's adapter has at least one item.
            dialog = activity.supportFragmentManager.findFragmentByTag("ChangeThemeDialogFragment") as ChangeThemeDialogFragment?
            (dialog?.binding?.themeColorsList?.adapter?.itemCount ?: 0) > 0
        }
        val colors = dialog!!.binding!!.themeColorsList
        // Laying the colour list out at a fixed size makes it create the item views that
        // getChildAt reads.
        colors.measure(1080, 1920)
        colors.layout(0, 0, 1080, 1920)
        // Clicks the fifth laid-out swatch, index 4. The check below expects the saved colour to
        // be named color5, so the test depends on the list's order.
        colors.getChildAt(4).performClick()
        dialog!!.binding!!.saveButton.performClick()
        // Reads the result from the conversation's view model rather than from its views, so the
        // check holds without redrawing the screen.
        val details = conversation.viewModel as ConversationDetailsViewModel
        settle { details.chatColor.getValue()?.name == "color5" }
        assertEquals("color5", details.chatColor.getValue()?.name)

        val mute = menuView.findViewById<TextView>(R.id.muteButton)!!
        assertEquals("Mute", mute.text.toString())
        mute.performClick()
        // The label turns to Unmute only after the backend's confirmation arrives, which is why
        // settle waits on the text.
        settle { mute.text.toString() == "Unmute" }
        // socket.mutes holds what the socket server received; one of its values must be the string
        // mute.
        assertTrue(socket.mutes.values.contains("mute"))
        assertEquals("Unmute", mute.text.toString())
    }

    /**
     * Builds a fresh activity, waits for at least 3 listed conversations and taps the partner's
     * row. It returns the conversation screen once it holds at least one message.
     */
    private fun openAnnsConversation(): PrivateConversationDetailsFragment {
        val screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        screens += screen
        val activity = screen.get() as AppCompatActivity
        var tab: MessagesListFragment? = null
        settle {
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (tab?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val list = tab!!.binding.messagesList
        // Measuring and laying out at a fixed size makes the RecyclerView create the rows that are
        // searched for the partner's name.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Ann Lee") }.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        settle {
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            (conversation?.takeIf { it.isAdded && it.view != null }?.messagesAdapter?.itemCount ?: 0) >= 1
        }
        return conversation!!
    }

    /**
     * Searches depth-first for a TextView whose whole text equals the given string. It then climbs
     * to the nearest ancestor with a click listener and clicks it. It returns false when no
     * TextView matches and throws if a match has no clickable ancestor.
     */
    private fun clickText(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text) {
            var v: View? = view
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            v!!.performClick()
            return true
        }
        return view is ViewGroup && (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
    }

    /**
     * Collects every TextView's text in the subtree, depth-first; other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls done every 20 ms with a main-looper idle in between, for up to 15 seconds. It returns
     * quietly on timeout, leaving the following assertions to fail.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
