/*
 * Exercises the conversation screen under Robolectric against a backend server that is signed in
 * over HTTP before each test. Only the composer test starts a socket server: it wires the server
 * into the backend and the app and tears it down in its own finally block. The other tests run
 * with no socket. Tests seed messages with post and reach the screen through openMessagesTab and
 * openAnnsConversation. They wait with settle, which pumps the main looper until a condition holds
 * or 15 seconds pass.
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
import com.valvodor.loyalfanscreator.R
import stubs.backend.BackendServer
import stubs.socket.SocketServer
import dagger.hilt.internal.GeneratedComponentManager

/**
 * A conversation, as a signed-in creator opens it: a tap on a row of the Messages tab opens the
 * conversation screen with the partner's name in its bar and the stand-in's messages in its list;
 * a message sent from its composer comes back over the socket and shows in the list; a tap on a
 * message the creator sent opens its options, whose Edit puts it in the composer; scrolling back to the
 * oldest message shown loads the page before it. The swipe menu's
 * Block opens the block dialog, whose switches block the fan on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationScreenJobTest {
    private lateinit var backend: BackendServer
    /**
     * Bearer token from the login response, reused by post and the block-status check.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Stops each activity and idles the looper before the backend goes down, so teardown
        // callbacks can still reach it.
        screens.forEach { it.pause().stop() }
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    /**
     * Declared below the setup methods but initialised when the instance is built, so it is ready
     * before signIn; stopBackend stops each activity in it.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<MainMenuActivity>>()

    @Test
    fun aTappedConversationOpensWithItsMessages() {
        val conversation = openAnnsConversation()
        // The screen is keyed by the partner's slug, which the swipe-menu test passes directly.
        assertEquals("ann-lee", conversation.userSlug)
        assertTrue(conversation.binding.userNameTextView.text.toString().startsWith("Ann Lee"))
        val messages = conversation.binding.messagesRecyclerView
        // The message list is laid out at a fixed size so its rows exist before texts reads them.
        messages.measure(1080, 1920)
        messages.layout(0, 0, 1080, 1920)
        assertTrue(texts(messages).contains("Loved the new set!"))
    }

    @Test
    fun aSentMessagesEditOptionPutsItInTheComposer() {
        // Sent before the conversation opens, so the message is part of the first page the screen
        // loads.
        post("v2/messages/send-message", """{"to_uid":"fan-ann","message":"Thank you!"}""")
        val conversation = openAnnsConversation()
        val messages = conversation.binding.messagesRecyclerView
        messages.measure(1080, 1920)
        messages.layout(0, 0, 1080, 1920)
        val sentRow = (0 until messages.childCount).map { messages.getChildAt(it) }.first { texts(it).contains("Thank you!") }

        sentRow.performClick()
        // Tapping a sent message shows a popup window, which Robolectric's shadow application
        // tracks as the latest one.
        settle { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<View>(R.id.messageActionsButtonTop)!!.performClick()
        // The options dialog is a child of the conversation fragment and counts as ready once it
        // has a view.
        settle { conversation.childFragmentManager.fragments.any { it is MoreOptionsDialogFragment && it.view != null } }
        val options = conversation.childFragmentManager.fragments.filterIsInstance<MoreOptionsDialogFragment>().single()
        clickText(options.requireView(), "Edit")
        settle { conversation.messageComposerFragment.binding!!.messageInputInput.text.toString() == "Thank you!" }

        assertEquals("Thank you!", conversation.messageComposerFragment.binding!!.messageInputInput.text.toString())
    }

    @Test
    fun aMessageSentFromTheComposerShowsInTheConversation() {
        // Started here rather than in signIn, so only this test has a socket. Its property is set
        // before the activity is built.
        val socket = SocketServer().start()
        backend.socket = socket
        System.setProperty(SocketIoFactory.PROPERTY, socket.origin())
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        try {
            val conversation = openAnnsConversation()
            settle { (component.socketEventManagerProvider.get() as SocketManager).isConnected() }
            val composer = conversation.messageComposerFragment.binding!!
            composer.messageInputInput.setText("See you soon!")
            // Waits for the send button to become enabled after the text is set.
            settle { composer.sendMessageButton.isEnabled }

            composer.sendMessageButton.performClick()

            val messages = conversation.binding.messagesRecyclerView
            // Measures and lays out again on every pass, because the sent message adds a row that
            // exists only after a layout.
            settle {
                messages.measure(1080, 1920)
                messages.layout(0, 0, 1080, 1920)
                texts(messages).contains("See you soon!")
            }
            assertTrue(texts(messages).contains("See you soon!"))
            // The older message must still be listed, so the sent one was added to the list rather
            // than replacing it.
            assertTrue(texts(messages).contains("Loved the new set!"))
        } finally {
            // The app's socket client is closed too, so no reconnecting outlives the test.
            (component.socketEventManagerProvider.get() as SocketManager).disconnect()
            System.clearProperty(SocketIoFactory.PROPERTY)
            socket.stop()
        }
    }

    @Test
    fun scrollingToTheOldestMessageLoadsTheEarlierPage() {
        // 24 sent messages plus the one already in the conversation make the 25 that the final
        // check counts.
        for (i in 1..24) post("v2/messages/send-message", "{\"to_uid\":\"fan-ann\",\"message\":\"Note $i\"}")
        val conversation = openAnnsConversation()
        val shown = { conversation.messagesAdapter.currentList.mapNotNull { it.message?.message } }
        val messages = conversation.binding.messagesRecyclerView
        settle {
            messages.measure(1080, 1920)
            messages.layout(0, 0, 1080, 1920)
            // Scrolls to the last adapter position on each pass until the oldest message appears
            // among the loaded items.
            messages.scrollToPosition(conversation.messagesAdapter.itemCount - 1)
            shown().contains("Loved the new set!")
        }

        assertEquals(25, shown().size)
        // Newest first: Note 24 is at index 0, Note 1 at index 23, and the conversation's original
        // message is last, at index 24.
        assertEquals(listOf("Note 24", "Note 1", "Loved the new set!"), listOf(shown().first(), shown()[23], shown().last()))
    }

    @Test
    fun theSwipeMenusBlockOpensTheBlockDialogWhoseSwitchBlocksTheFan() {
        val tab = openMessagesTab()
        // Calls the tab's swipe-menu handler directly with the block action and the partner's
        // slug, instead of swiping a row.
        tab.onEvent(MenuItemType.BLOCK, "ann-lee")
        var dialog: BlockUserDialog? = null
        settle {
            // The block dialog is a child of the tab and counts as ready once its content view is
            // visible.
            dialog = tab.childFragmentManager.findFragmentByTag("BlockUserDialogFragment") as BlockUserDialog?
            dialog?.view?.findViewById<View>(R.id.contentView)?.visibility == View.VISIBLE
        }
        assertTrue(texts(dialog!!.requireView()).any { it.startsWith("Ann Lee") })

        // Toggling the protect switch is the action whose result the backend check below reads.
        dialog!!.requireView().findViewById<View>(R.id.protectSwitch)!!.performClick()

        // Fetches the backend's block statuses for the fan. The check is a substring match on the
        // raw JSON text, so it expects exactly "social":true with no spacing.
        val statuses = { OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v1/blocked-users/fan-ann")
            .header("Authorization", "Bearer $token").build()).execute().body!!.string() }
        settle { statuses().contains("\"social\":true") }
        assertTrue(statuses().contains("\"social\":true"))
    }

    /**
     * Builds a fresh activity with setup(), registers it for teardown and returns the Messages tab
     * once it lists at least 3 conversations.
     */
    private fun openMessagesTab(): MessagesListFragment {
        val screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        screens += screen
        val activity = screen.get() as AppCompatActivity
        var tab: MessagesListFragment? = null
        settle {
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (tab?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        return tab!!
    }

    /**
     * Lays out the tab's list and taps the row showing the partner's name. It returns the
     * conversation screen once it is added, has a view and holds at least one message.
     */
    private fun openAnnsConversation(): PrivateConversationDetailsFragment {
        val tab = openMessagesTab()
        val activity = tab.requireActivity()
        val list = tab.binding.messagesList
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Ann Lee") }.performClick()
        var screen: PrivateConversationDetailsFragment? = null
        settle {
            screen = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            (screen?.takeIf { it.isAdded && it.view != null }?.messagesAdapter?.itemCount ?: 0) >= 1
        }
        return screen!!
    }

    /**
     * Clicks the nearest clickable ancestor of the first TextView whose whole text matches. It
     * returns false when none matches and throws if a match has no clickable ancestor.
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
     * POSTs JSON with the bearer token and closes the response unread; the status code is not
     * checked.
     */
    private fun post(path: String, json: String) {
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer $token")
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }

    /**
     * Every TextView's text in the subtree, depth-first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls done every 20 ms with a main-looper idle in between, for up to 15 seconds. It returns
     * without failing on timeout and idles once more at the end.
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
