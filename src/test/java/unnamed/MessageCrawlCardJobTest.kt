/*
 * Drives the signed-in app through Robolectric against a local BackendServer. signIn logs in over
 * HTTP and stores the token. The test then builds MainMenuActivity, opens Bob Stone's conversation
 * from the messages tab, finds the row with the link's card and clicks it. The shared settle
 * helper polls each UI condition while the main looper runs. @After stops the activity before the
 * server, so queued main-thread work still runs while the server is up.
 */
package unnamed

import android.content.Context
import android.content.Intent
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
import testsupport.SignedInBackend.Companion.settle

/**
 * A fan's message with a link in a conversation: Bob's link to the live show's tickets shows its crawl
 * card (the page's title and host, from the message's addons.url_data), and a tap on the card opens the
 * link (MessageActionHandler starts a view of the address).
 */
@RunWith(RobolectricTestRunner::class)
class MessageCrawlCardJobTest {
    private lateinit var backend: BackendServer
    private var screen: org.robolectric.android.controller.ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Points loyalfans.backend.url at this server before any activity is built; @After clears
        // it so later tests do not inherit the port.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Writes the token into the default preferences file (package name plus _preferences) with
        // commit, which is synchronous, so it is stored before setup runs.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        screen?.pause()?.stop()
        // Runs what the stopped activity left queued on the main looper while the backend can
        // still answer.
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aMessagesLinkCardOpensTheLink() {
        screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = screen!!.get() as AppCompatActivity
        var tab: MessagesListFragment? = null
        settle {
            // MessagesListFragment sits inside a top-level fragment, so the search goes one level
            // down into each child manager; the condition waits for at least three conversations.
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (tab?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val list = tab!!.binding.messagesList
        // Measuring and laying out in a 1080 by 1920 frame makes the RecyclerView bind rows as
        // children; first then throws NoSuchElementException if no row shows Bob Stone.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { viewTexts(it).contains("Bob Stone") }.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        var row: View? = null
        settle {
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            // Messages arrive after the fragment attaches, so each poll lays the list out again
            // and searches until a row shows the link's message.
            val messages = conversation?.takeIf { it.isAdded && it.view != null }?.binding?.messagesRecyclerView
            messages?.measure(1080, 1920)
            messages?.layout(0, 0, 1080, 1920)
            row = messages?.let { m -> (0 until m.childCount).map { m.getChildAt(it) }.firstOrNull { viewTexts(it).contains("The live show") } }
            row != null
        }

        val card = row!!.findViewById<View>(R.id.linkCrawlLayout)!!
        assertEquals(View.VISIBLE, card.visibility)
        assertEquals("tickets.example.com", row!!.findViewById<TextView>(R.id.crawlLinkUrl)!!.text.toString())
        card.performClick()
        // The intent the card click started; if nothing was started this is null and reading its
        // action throws.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://tickets.example.com/live-show", opened.dataString)
    }

    /**
     * Views that are GONE or INVISIBLE, and all their children, add nothing, so text in collapsed
     * parts of a row cannot match.
     */
    private fun viewTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
