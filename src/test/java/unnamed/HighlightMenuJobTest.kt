/*
 * Runs the main activity under Robolectric against a local backend server that is started fresh
 * for each test. The @Before step logs in over plain HTTP and stores the returned token in the
 * app's default shared preferences before any activity is built. The test then moves to the
 * timeline tab and taps a highlight. It reads the sheet that opens from the timeline fragment's
 * child fragment manager and presses its delete button. Every wait goes through settle, which
 * polls a condition while draining the main looper. The list is read through feedTexts, which
 * forces a layout and walks the rows' view trees.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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

/**
 * A highlight's menu, as a signed-in creator opens it from the Feed tab's highlights row: a tap on a highlight
 * shows HighlightBottomDialogFragment with its title; its delete removes the highlight on the stand-in and
 * from the row.
 */
@RunWith(RobolectricTestRunner::class)
class HighlightMenuJobTest {
    /**
     * Assigned in signIn and stopped in stopBackend, so no test shares a server or its accounts
     * with another.
     */
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun signIn() {
        // The account is registered before start(), and the system property on the next line
        // carries the running server's base URL.
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // The login call sends no bearer header, and the token is read from the nested "response"
        // object of its JSON reply.
        val login = post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}""", null)
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // The file named after the package with "_preferences" is the default shared preferences
        // file. commit() writes synchronously, so the token is stored before the activity is
        // built.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Cleared so a later test in the same JVM does not see this server's URL.
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aHighlightsMenuDeletesIt() {
        // setup() takes the activity through create, start and resume. The finally block pauses
        // and stops it even when an assertion fails.
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            // The navigation view is polled for rather than read at once, since settle drains
            // queued main-thread work between checks.
            settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
            menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
            // Kept as a lambda so each check looks the RecyclerView up again instead of holding
            // one instance.
            val list = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
            settle { feedTexts(list()).contains("Trips") }

            // viewShowing returns the first TextView whose text is exactly "Trips", and that view
            // itself receives the click.
            viewShowing(list()!!, "Trips")!!.performClick()
            // The timeline fragment sits one level down, inside a top-level fragment's child
            // manager. first() throws if no such fragment exists.
            val timeline = menu.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<TimelineFragment>().first()
            var sheet: HighlightBottomDialogFragment? = null
            // The sheet is assigned inside the condition so the last poll's value survives the
            // loop. A non-null view means the sheet's view has been created.
            settle {
                sheet = timeline.childFragmentManager.fragments.filterIsInstance<HighlightBottomDialogFragment>().firstOrNull()
                sheet?.view != null
            }
            val view = sheet!!.requireView()
            assertEquals("Trips", view.findViewById<TextView>(R.id.highlightTitleTextView)!!.text.toString())

            view.findViewById<View>(R.id.deleteHighlight)!!.performClick()
            // settle does not fail on its own when time runs out, so the assertions below report
            // any row that is still shown.
            settle { !feedTexts(list()).contains("Trips") }

            val shown = feedTexts(list())
            assertFalse(shown.toString(), shown.contains("Trips"))
            assertTrue(shown.toString(), shown.contains("Studio"))
            // The server's highlight list is fetched with the stored token, and its raw body
            // doubles as the assertion message.
            val highlights = post("v2/stories/highlights", "{}", token)
            assertFalse(highlights, highlights.contains("Trips"))
            assertTrue(timeline.childFragmentManager.fragments.none { it is HighlightBottomDialogFragment })
        } finally {
            controller.pause().stop()
        }
    }

    /**
     * Always a JSON POST from a new OkHttpClient. The Authorization header is added only when a
     * bearer is given, and body!! throws on a reply with no body.
     */
    private fun post(path: String, json: String, bearer: String?): String {
        val request = Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        if (bearer != null) request.header("Authorization", "Bearer $bearer")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    /**
     * Depth-first in child order, matching on exact text equality and returning the first hit or
     * null.
     */
    private fun viewShowing(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * A null list yields an empty list, so settle conditions can run before the feed exists. The
     * fixed 1080 x 20000 px measure and layout make the RecyclerView bind rows without a real
     * window; rows past 20000 px are never collected.
     */
    private fun feedTexts(list: RecyclerView?): List<String> {
        if (list == null) return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val texts = ArrayList<String>()
        for (i in 0 until list.childCount) collect(list.getChildAt(i), texts)
        return texts
    }

    private fun collect(view: View, into: MutableList<String>) {
        // Pre-order walk: each TextView's text is added before its children are visited, so texts
        // come out in view-tree order.
        if (view is TextView) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /**
     * done is checked first, and each miss costs a 20 ms sleep plus a looper drain, for up to 15 s
     * of wall time. A final drain always runs. For example, a condition that turns true on the
     * third check gives two sleep-and-drain rounds, then one more drain.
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
