/*
 * Checks message expiry countdowns through the full UI against a local BackendServer.
 * openConversation builds a fresh MainMenuActivity, clicks the named fan's row in the messages tab
 * and waits until the conversation holds messages. rowOf then polls that conversation's list for
 * the row showing a given text. Each openConversation call replaces screen, so a test opening a
 * second conversation must pause and stop the previous controller itself, because @After stops
 * only the last one. The send test confirms arrival through the server's MessagesEndpoints part
 * before it reopens the conversation.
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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.MessagesEndpoints
import testsupport.SignedInBackend.Companion.settle

/**
 * A fan's message that expires shows its countdown in the conversation: Bob's last message, which
 * the stand-in lets expire three days from now, reads "Expires in 3 days"; Ann's, which doesn't
 * expire, shows none. The creator's message expires after the days picked in the composer's expiry dialog
 * (its Expiration button), and counts down too.
 */
@RunWith(RobolectricTestRunner::class)
class MessageExpiryJobTest {
    private lateinit var backend: BackendServer
    /**
     * Holds only the most recently built activity; openConversation overwrites it.
     */
    private var screen: org.robolectric.android.controller.ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v2/auth/login")
            .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()
        // The login reply nests the token under response.token; if either field is missing this
        // line throws and the test fails in setup.
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The safe calls skip the controller when a test failed before building any activity.
        screen?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun anExpiringMessageShowsItsCountdown() {
        val bobs = rowOf(openConversation("Bob Stone"), "See you at the live show")
        val countdown = bobs.findViewById<TextView>(R.id.expirationTimeTextView)!!
        assertEquals(View.VISIBLE, countdown.visibility)
        assertEquals("Expires in 3 days", countdown.text.toString())

        // Stopped here because the next openConversation replaces screen, and @After would never
        // reach this controller.
        screen!!.pause().stop()
        val anns = rowOf(openConversation("Ann Lee"), "Loved the new set!")
        assertEquals(View.GONE, anns.findViewById<TextView>(R.id.expirationTimeTextView)!!.visibility)
    }

    @Test
    fun aMessageSentWithAnExpiryCountsDown() {
        val composer = openConversation("Ann Lee").messageComposerFragment
        // The composer's Expiration button opens its expiry dialog; a preset's days, saved, show in the composer.
        composer.binding!!.expirationButton.performClick()
        var dialog: ExpirationDateDialogFragment? = null
        settle {
            // The dialog is a child of the composer fragment, not of the activity, so it is looked
            // up in the composer's childFragmentManager.
            dialog = composer.childFragmentManager.fragments.filterIsInstance<ExpirationDateDialogFragment>().firstOrNull()
            dialog?.view != null
        }
        // By the assertion below, the third option followed by Save gives seven days; the test
        // then waits for the composer's expiry layout to become visible.
        dialog!!.requireView().findViewById<View>(R.id.expirationOption3)!!.performClick()
        dialog!!.requireView().findViewById<View>(R.id.saveButton)!!.performClick()
        val binding = composer.binding!!
        settle { binding.expirationDateLayout.visibility == View.VISIBLE }
        assertEquals("Expires in 7 days", binding.expirationDaysText.text.toString())

        binding.messageInputInput.setText("Offer ends soon")
        // Waits until the typed text has turned Send on before clicking.
        settle { binding.sendMessageButton.isEnabled }
        binding.sendMessageButton.performClick()
        // single throws unless the server holds exactly one MessagesEndpoints part. Each recorded
        // send ends with the recipient id, a colon and the text, and the check below depends on
        // that form.
        val sent = backend.parts.filterIsInstance<MessagesEndpoints>().single()
        settle { sent.sentMessages().any { it.endsWith("fan-ann: Offer ends soon") } }

        // The message keeps its expiry on the stand-in, and counts down in the conversation.
        screen!!.pause().stop()
        // A new activity loads the conversation again from the server, so this countdown comes
        // from the expiry stored with the sent message.
        val row = rowOf(openConversation("Ann Lee"), "Offer ends soon")
        assertEquals("Expires in 7 days", row.findViewById<TextView>(R.id.expirationTimeTextView)!!.text.toString())
    }

    private fun openConversation(name: String): PrivateConversationDetailsFragment {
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
        (0 until list.childCount).map { list.getChildAt(it) }.first { viewTexts(it).contains(name) }.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        settle {
            // Waits until the fragment is added, has a view and its adapter holds at least one
            // message, so callers can use binding and rows at once.
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            (conversation?.takeIf { it.isAdded && it.view != null }?.messagesAdapter?.itemCount ?: 0) >= 1
        }
        return conversation!!
    }

    private fun rowOf(conversation: PrivateConversationDetailsFragment, text: String): View {
        val messages = conversation.binding.messagesRecyclerView
        var row: View? = null
        // Rows bind only after layout and data, so each pass measures, lays out and searches
        // again.
        settle {
            messages.measure(1080, 1920)
            messages.layout(0, 0, 1080, 1920)
            row = (0 until messages.childCount).map { messages.getChildAt(it) }.firstOrNull { viewTexts(it).contains(text) }
            row != null
        }
        return row!!
    }

    /**
     * There is no visibility check here, so text inside hidden views also counts as shown.
     */
    private fun viewTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
