/*
 * Checks message reactions by driving a signed-in MainMenuActivity under Robolectric against a
 * local BackendServer. signIn logs in over HTTP, stores the token where the app reads it and sets
 * the server address as a system property, and stopBackend undoes all of this after every opened
 * screen is stopped. Each test starts with openReactionsReelOfASentMessage, which sends a message
 * as the creator, opens Ann's conversation and then the message's reactions reel. settle then runs
 * the main looper until the expected views or the reactions recorded by the server appear. Views
 * are found by walking the tree with texts and clickText, and lists are measured and laid out by
 * hand so that their rows exist.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.valvodor.loyalfanscreator.data.database.entity.Message
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.ConversationEndpoints
import java.time.Duration

/**
 * Reacting to a message from a conversation: a tap on a message the creator sent opens its
 * options; their reactions button opens the reactions reel, whose "More" opens the emoji sheet;
 * the emoji picked there goes to the backend as the message's reaction and the sheet closes. A
 * reel emoji reacts at once; the sheet's search keeps the emojis whose names match.
 */
@RunWith(RobolectricTestRunner::class)
class EmojiReactionJobTest {
    /**
     * A new server is built in signIn for each test, so the reactions a test reads are only the
     * ones it caused.
     */
    private lateinit var backend: BackendServer
    private lateinit var token: String
    /**
     * Every activity controller a test opens is kept here, so stopBackend can pause and stop each
     * one before the server goes down.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<MainMenuActivity>>()

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // This is set before any screen is built, so the activity sends its requests to this
        // server.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // The login reply holds the token under response.token. post also sends it as the bearer
        // header.
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // The token goes into the default preferences file (package name plus "_preferences")
        // under ".accessToken.key", so the activity starts signed in. commit writes at once, so
        // the value is there before the activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Screens are stopped and the looper drained while the server still answers, and only then
        // are the property cleared and the server stopped.
        screens.forEach { it.pause().stop() }
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun anEmojiPickedFromTheReactionsMoreSheetReactsToTheMessage() {
        val (conversation, sent) = openReactionsReelOfASentMessage()
        // The moreEmojis view in the reel popup opens the emoji sheet.
        latestPopup()!!.contentView.findViewById<View>(R.id.moreEmojis)!!.performClick()
        val sheet = openedSheet(conversation)
        // The sheet opens fully (DialogShowListener kind 1).
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, (sheet.dialog as BottomSheetDialog).behavior.state)
        val emojis = (sheet.binding as EmojiSheetBinding).emojisRecyclerView
        // The category header is a row in the same list as the emojis, so its text shows up in
        // texts.
        assertTrue(texts(emojis).contains("Smileys & Emotion"))
        // clickText climbs from the TextView that matches to the nearest ancestor that has a click
        // listener.
        clickText(emojis, "\uD83D\uDE02")

        // single fails unless the server holds exactly one ConversationEndpoints part.
        val recorded = backend.parts.filterIsInstance<ConversationEndpoints>().single()
        // The recorded reaction and the removal of the sheet both follow the click asynchronously,
        // so the test waits for both.
        settle { recorded.reactions("creator@example.com", sent.messageId).isNotEmpty() && !sheet.isAdded }
        // Reactions are kept as a set for each user and message, so one pick gives a set of
        // exactly one emoji.
        assertEquals(setOf("\uD83D\uDE02"), recorded.reactions("creator@example.com", sent.messageId))
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aReelEmojiReactsAtOnceWithoutTheSheet() {
        val (conversation, sent) = openReactionsReelOfASentMessage()
        // The grinning3 view in the reel reacts directly, and the test expects the same escaped
        // emoji that the sheet test picks.
        latestPopup()!!.contentView.findViewById<View>(R.id.grinning3)!!.performClick()

        val recorded = backend.parts.filterIsInstance<ConversationEndpoints>().single()
        settle { recorded.reactions("creator@example.com", sent.messageId).isNotEmpty() }
        assertEquals(setOf("\uD83D\uDE02"), recorded.reactions("creator@example.com", sent.messageId))
        // No EmojiBottomSheetFragment is present in the activity, so the reaction did not go
        // through the sheet.
        assertTrue(conversation.requireActivity().supportFragmentManager.fragments.none { it is EmojiBottomSheetFragment })
    }

    @Test
    fun theSheetsSearchKeepsTheMatchingEmojisAndAnEmptySearchShowsAllAgain() {
        val (conversation, _) = openReactionsReelOfASentMessage()
        latestPopup()!!.contentView.findViewById<View>(R.id.moreEmojis)!!.performClick()
        val binding = openedSheet(conversation).binding as EmojiSheetBinding
        val emojis = binding.emojisRecyclerView

        binding.searchView.setInputText("joy")
        // This moves the main looper's clock 500 ms ahead, so delayed work posted by the search
        // input can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        settle { shown(emojis).let { it.contains("\uD83D\uDE02") && !it.contains("\uD83D\uDE00") } }
        // Empty texts are dropped, so only the matching emoji may remain, and the category header
        // must be gone too.
        assertEquals(listOf("\uD83D\uDE02"), shown(emojis).filter { it.isNotEmpty() })

        binding.searchView.setInputText("")
        // Clearing the search brings back the full list, header included.
        settle { shown(emojis).contains("\uD83D\uDE00") }
        assertTrue(shown(emojis).containsAll(listOf("Smileys & Emotion", "\uD83D\uDE00", "\uD83D\uDE02")))
    }

    /** Opens Ann's conversation with a message the creator sent, and that message's reactions reel. */
    private fun openReactionsReelOfASentMessage(): Pair<PrivateConversationDetailsFragment, Message> {
        // The message to fan-ann is sent before the screen opens, so the conversation already
        // holds it when it loads.
        post("v2/messages/send-message", """{"to_uid":"fan-ann","message":"Thank you!"}""")
        val conversation = openAnnsConversation()
        val messages = conversation.binding.messagesRecyclerView
        // The list is measured and laid out at 1080 by 1920 by hand, so it binds row views that
        // texts can search.
        messages.measure(1080, 1920)
        messages.layout(0, 0, 1080, 1920)
        // This is the row view that gets tapped, found by its text.
        val sentRow = (0 until messages.childCount).map { messages.getChildAt(it) }.first { texts(it).contains("Thank you!") }
        // This is the Message model behind the row. Its messageId is the key the server records
        // reactions under, and items without a message are skipped.
        val sent = conversation.messagesAdapter.currentList.mapNotNull { it.message }.first { it.message == "Thank you!" }
        // The tap opens the options popup. The test waits until the latest showing popup holds the
        // reactions button, and the click on that button swaps in the reel popup.
        sentRow.performClick()
        settle { latestPopup()?.contentView?.findViewById<View?>(R.id.messageReactionsButtonTop) != null }
        latestPopup()!!.contentView.findViewById<View>(R.id.messageReactionsButtonTop)!!.performClick()
        settle { latestPopup()?.contentView?.findViewById<View?>(R.id.moreEmojis) != null }
        return conversation to sent
    }

    /** Waits for the emoji sheet over the conversation to show its emojis. */
    private fun openedSheet(conversation: PrivateConversationDetailsFragment): EmojiBottomSheetFragment {
        // The sheet is captured inside the settle check, which only passes once its list shows the
        // escaped emoji. The sheet!! throws if no sheet was found by the deadline.
        var sheet: EmojiBottomSheetFragment? = null
        settle {
            sheet = conversation.requireActivity().supportFragmentManager.fragments.filterIsInstance<EmojiBottomSheetFragment>().firstOrNull()
            val list = (sheet?.binding as? EmojiSheetBinding)?.emojisRecyclerView
            list != null && shown(list).contains("\uD83D\uDE02")
        }
        return sheet!!
    }

    /**
     * The list is laid out again before it is read, so its rows reflect the adapter's latest data,
     * such as search results.
     */
    private fun shown(list: RecyclerView): List<String> {
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return texts(list)
    }

    /**
     * takeIf isShowing makes a dismissed popup count as none, so the settle checks above keep
     * waiting instead of reading a closed popup.
     */
    private fun latestPopup(): PopupWindow? =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }

    private fun openAnnsConversation(): PrivateConversationDetailsFragment {
        // setup takes the activity through create, start and resume, and the controller is kept so
        // it is stopped after the test.
        val screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        screens += screen
        val activity = screen.get() as AppCompatActivity
        var tab: MessagesListFragment? = null
        settle {
            // The messages tab is a child fragment of a top-level fragment, hence the flatMap. The
            // wait lasts until at least three conversations are loaded.
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (tab?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val list = tab!!.binding.messagesList
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Ann Lee") }.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        settle {
            // The conversation counts as open only once it is added, has a view and holds at least
            // one message item.
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            (conversation?.takeIf { it.isAdded && it.view != null }?.messagesAdapter?.itemCount ?: 0) >= 1
        }
        return conversation!!
    }

    /**
     * The search is depth-first and stops at the first TextView whose text matches exactly,
     * returning true. v!! throws if no ancestor has a click listener.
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
     * The response is closed without reading its body.
     */
    private fun post(path: String, json: String) {
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer $token")
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }

    /**
     * Collects every TextView's text in depth-first order, and views of any other kind add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls every 20 ms for up to 15 s, draining the main looper on each turn. At the deadline it
     * returns without failing, so the assertions that follow report the failure. The last idle
     * runs tasks posted during the final check.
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
