/*
 * Saves a note for a fan on a local BackendServer, signs in, and opens that fan's conversation in
 * MainMenuActivity under Robolectric. From there the tests open the notes fragment through the
 * conversation's notes button. One test checks that the note loads once and that a typed edit
 * reaches the backend after the looper clock moves forward. The other checks the search counter
 * and its next button. Every wait goes through settle, which sleeps and runs bounded batches of
 * main-looper tasks through step until a condition holds or 15 seconds pass.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import com.valvodor.loyalfanscreator.viewmodel.PrivateNotesDisplayableItem
import com.valvodor.loyalfanscreator.viewmodel.PrivateNotesViewModel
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
import java.time.Duration

/**
 * A fan's private notes, as a signed-in creator opens them from the notes button of the fan's
 * conversation: the stored note shows (once, with no reloading after it), and an edit is saved to the
 * backend after a pause in typing.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateNotesJobTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String
    /**
     * Every opened activity is kept so that stopBackend can pause and stop each one.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<MainMenuActivity>>()

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // The app reads the backend URL from this system property; stopBackend clears it.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // post sends the Authorization header only once token is initialized, so this login goes
        // without one.
        token = JsonParser.parseString(post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit is synchronous, so the token is stored before the first activity starts.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        screens.forEach { it.pause().stop() }
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aFansNoteShowsOnceAndAnEditIsSaved() {
        // Seeded before the activity opens, so the fragment's first load already finds the note.
        post("v2/private-notes/save", """{"user_uid":"fan-ann","content":"Likes sunsets"}""")
        val conversation = openAnnsConversation()

        conversation.binding.notesButton.performClick()
        var notes: PrivateNotesFragment2? = null
        val input = { notes!!.requireView().findViewById<View>(com.valvodor.loyalfanscreator.R.id.privateNotesContentInformation) as TextView }
        // notes is looked up again on every pass because the fragment may not exist yet. The &&
        // keeps input() from running until its view exists.
        settle {
            notes = conversation.requireActivity().supportFragmentManager.fragments.filterIsInstance<PrivateNotesFragment2>().firstOrNull()
            notes?.view != null && input().text.toString() == "Likes sunsets"
        }
        assertEquals("Likes sunsets", input().text.toString())

        // Once shown, the note is not loaded again.
        val viewModel = ViewModelProvider(notes!!)[PrivateNotesViewModel::class.java]
        var shownAgain = 0
        val counter = Observer<List<PrivateNotesDisplayableItem>> { shownAgain++ }
        // observeForever delivers the current value at once, so the counter is reset to zero on
        // the next line.
        viewModel.notesListLive.observeForever(counter)
        shownAgain = 0
        // About two seconds of sleeping and stepping; any further emission in that time counts as
        // a reload.
        repeat(100) { Thread.sleep(20); step() }
        assertEquals(0, shownAgain)
        viewModel.notesListLive.removeObserver(counter)

        input().text = "Likes sunsets and tea"
        // Advances the paused main looper's clock by 600 ms, so tasks delayed by up to that much
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        settle { note() == "Likes sunsets and tea" }
        assertEquals("Likes sunsets and tea", note())
    }

    @Test
    fun aSearchCountsTheNotesMatchesAndNextStepsToTheFirst() {
        // "sun" matches in Sunsets, sunrise and sun, three matches, so the expected count of 3
        // relies on matching that ignores case.
        post("v2/private-notes/save", """{"user_uid":"fan-ann","content":"Sunsets, sunrise and sun"}""")
        val conversation = openAnnsConversation()
        conversation.binding.notesButton.performClick()
        var notes: PrivateNotesFragment2? = null
        val view = { id: Int -> notes!!.requireView().findViewById<View>(id)!! }
        settle {
            notes = conversation.requireActivity().supportFragmentManager.fragments.filterIsInstance<PrivateNotesFragment2>().firstOrNull()
            notes?.view != null && (view(com.valvodor.loyalfanscreator.R.id.privateNotesContentInformation) as TextView).text.isNotEmpty()
        }
        val counter = view(com.valvodor.loyalfanscreator.R.id.searchCountTextView) as TextView

        (view(com.valvodor.loyalfanscreator.R.id.searchInput) as TextView).text = "sun"
        // Typing updates the counter at once: three matches with none current yet.
        assertEquals("0/3", counter.text.toString())
        // Laid out, as the screen is before a tap, so that the current match can be scrolled to.
        notes!!.requireView().run { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        view(com.valvodor.loyalfanscreator.R.id.searchNext).performClick()
        // Next moves to the first match, so the counter reads 1 of 3.
        assertEquals("1/3", counter.text.toString())
    }

    /**
     * Reads the note back from the backend rather than from the screen, so the assertion proves
     * the save request happened.
     */
    private fun note(): String = JsonParser.parseString(post("v2/private-notes/get", """{"user_uid":"fan-ann"}"""))
        .asJsonObject["note"].asJsonObject["content"].asString

    private fun openAnnsConversation(): PrivateConversationDetailsFragment {
        val screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        screens += screen
        val activity = screen.get() as AppCompatActivity
        var tab: MessagesListFragment? = null
        settle {
            // MessagesListFragment sits inside another fragment, so the child managers of the
            // activity's fragments are searched.
            tab = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MessagesListFragment>().firstOrNull()
            (tab?.conversationsAdapter?.itemCount ?: 0) >= 3
        }
        val list = tab!!.binding.messagesList
        // Raw ints are UNSPECIFIED measure specs; the layout pass creates the row views searched
        // next.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("Ann Lee") }.performClick()
        var conversation: PrivateConversationDetailsFragment? = null
        settle {
            conversation = activity.supportFragmentManager.fragments.filterIsInstance<PrivateConversationDetailsFragment>().firstOrNull()
            conversation?.view != null
        }
        return conversation!!
    }

    private fun post(path: String, json: String): String {
        val request = Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        if (this::token.isInitialized) request.header("Authorization", "Bearer $token")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    /**
     * Collects the texts of every TextView under the view, depth-first; other leaf views add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun settle(done: () -> Boolean) {
        // On timeout the loop just ends; the assertion that follows each call reports the failure.
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            step()
        }
    }

    /** Runs the main looper's due tasks, at most 500 of them, so that a screen that keeps reloading can't hang the test. */
    private fun step() {
        val looper = shadowOf(Looper.getMainLooper())
        var n = 0
        // isIdle is false while any task is due. The count caps each call, and settle keeps
        // calling until its deadline.
        while (!looper.isIdle && n++ < 500) looper.runOneTask()
    }
}
