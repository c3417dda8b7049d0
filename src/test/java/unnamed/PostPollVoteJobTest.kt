/*
 * Signs in against a local BackendServer, opens the main menu's Feed tab, taps the "Welcome" post
 * to open its details, and votes in that post's poll by tapping its "Mornings" option. The test
 * checks three things in order: the option's text before the vote, its check-marked text right
 * after the tap, and the server's voter total for that option. The helpers drive Robolectric by
 * hand. texts lays a list out at a fixed large size and gathers its visible strings, shown finds
 * the view to tap, and settle runs the main looper until a condition holds. signIn must run before
 * the activity is built, because it stores the session token the app starts with.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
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
import stubs.backend.BackendServer

/**
 * A vote in a post's poll from its details, opened from the Feed tab: "Welcome" carries a poll; a tap on its option
 * "Mornings" (PostDetailsFragment.onMentionClick) marks the option voted at once and sends the vote, which the
 * stand-in counts among the option's voters.
 */
@RunWith(RobolectricTestRunner::class)
class PostPollVoteJobTest {
    /**
     * Started fresh in signIn and stopped in stopBackend, so no vote carries over from one test to
     * the next.
     */
    private lateinit var backend: BackendServer
    /**
     * Kept after sign-in because call sends it as a bearer token when it reads the option's
     * voters.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Points the backend URL property at this server before any activity is built; stopBackend
        // clears it again.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Writes the token into the app's default shared preferences. commit is used rather than
        // apply because it writes synchronously, so the value is stored before the activity is
        // built.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aVoteInAPostsPollIsShownAndCounted() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        // The lookup is repeated on every check because the list may not exist yet while the tab
        // loads.
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).any { it.contains("Welcome") } }
        shown(feed()!!, "Welcome")!!.performClick()
        var details: PostDetailsFragment? = null
        val list = { details?.view?.findViewById<RecyclerView>(R.id.postDetailsList) }
        settle {
            // The details fragment can sit under a child fragment manager, so the whole fragment
            // tree is searched. The fragment found is kept so that list can read its view.
            details = fragments(menu.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull()
            texts(list()).any { it.startsWith("Mornings") }
        }
        // Before any vote, the option's row reads its label, two spaces and its share. The failure
        // message prints every collected text, so a mismatch shows what was on screen.
        assertTrue(texts(list()).toString(), texts(list()).contains("Mornings  10%"))

        shown(list()!!, "Mornings")!!.performClick()
        // The check mark is awaited right after the tap, so this step checks only the app's own
        // update, not the server's.
        settle { texts(list()).any { it.startsWith("✓ Mornings") } }
        assertTrue(texts(list()).toString(), texts(list()).any { it.startsWith("✓ Mornings") })
        var voters = 0
        // Asks the server for the option's voter total until it reaches 3. If the 15-second wait
        // runs out first, the assertion below fails with the last total read.
        settle {
            voters = JsonParser.parseString(call("v2/polls/voters", """{"option_uid":"option-1","page":1,"limit":15}"""))
                .asJsonObject["page_meta"].asJsonObject["total"].asInt
            voters == 3
        }
        assertEquals(3, voters)
        // pause then stop takes the activity down its lifecycle in the same order a device would.
        controller.pause().stop()
    }

    /**
     * Posts JSON to the test server with the bearer token from signIn and returns the raw body;
     * body!! throws when the reply has no body.
     */
    private fun call(path: String, json: String): String =
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer $token")
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()

    /**
     * Depth-first: each fragment is followed by every fragment under its child manager, so
     * fragments nested at any depth are found.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The shown text view with this text (a list laid out first). */
    private fun shown(view: View, text: String): View? {
        // The call's result is discarded. It runs only so the list is laid out and its rows exist
        // as children before they are searched.
        if (view is RecyclerView) texts(view)
        // A hidden view and everything under it are skipped, so only views that are shown can
        // match.
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The texts of the list's shown views, laid out tall enough for all its rows. */
    private fun texts(list: RecyclerView?): List<String> {
        if (list == null) return emptyList()
        // Measures exactly 1080 by 20000 pixels so that the list binds every row fitting in that
        // height, not only what a zero-sized layout would hold.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val texts = ArrayList<String>()
        for (i in 0 until list.childCount) collect(list.getChildAt(i), texts)
        return texts
    }

    private fun collect(view: View, into: MutableList<String>) {
        // Stops at hidden views, so text in a gone or invisible subtree is left out.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /**
     * Checks done, then sleeps 20 ms and runs every queued main-looper task, for up to 15 seconds
     * (about 750 rounds). A timeout is not reported here, so each caller asserts afterwards.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One more idle after done holds, so that tasks posted by the last round have run before
        // the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
