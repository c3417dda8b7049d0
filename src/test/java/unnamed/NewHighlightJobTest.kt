/*
 * Drives making a story highlight under Robolectric against a local BackendServer. The test
 * switches MainMenuActivity to the timeline tab, taps the "New" tile, and picks stories in
 * AddHighlightFragment. It then chooses a cover and name in the child SelectHighlightCoverFragment
 * and saves. archiveIds and highlight read the server over HTTP, so the saved highlight's stories
 * and cover can be compared with what was picked. RecyclerViews are forced through measure and
 * layout by laidOut before their children are read. settle here checks its condition before
 * pumping the looper and lets exceptions through, so conditions use safe calls.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
 * A new highlight, as a signed-in creator makes it from the Feed tab's "New" tile: two of the
 * archive's stories are picked, then one of them as the cover and a name (save stays off without
 * a name), and save creates it on the stand-in; the screen closes and the highlights row shows it.
 */
@RunWith(RobolectricTestRunner::class)
class NewHighlightJobTest {
    /**
     * Created in signIn rather than at construction, so each test starts its own server and
     * stopBackend stops it.
     */
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // The property is read under this literal key and cleared again in stopBackend.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // No token exists yet, so the login goes out without a bearer header.
        val login = post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}""", null)
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aNewHighlightIsMadeFromTheFeedsNewTile() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
            // Setting selectedItemId acts like tapping the timeline tab.
            menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
            // A lambda, so each use looks the list up afresh; it may be null before the tab's view
            // exists, which laidOut and texts accept.
            val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
            settle { texts(laidOut(feed())).contains("New") }
            // viewShowing finds the first TextView whose text is exactly "New", depth first, and
            // clicks that view.
            viewShowing(feed()!!, "New")!!.performClick()

            var screen: AddHighlightFragment? = null
            // The fragment is assigned inside the condition so the found instance is kept after
            // the wait ends.
            settle {
                screen = menu.supportFragmentManager.fragments.filterIsInstance<AddHighlightFragment>().firstOrNull()
                screen?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { laidOut(it)!!.childCount == 3 } == true
            }
            val stories = screen!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
            val next = screen!!.requireView().findViewById<View>(R.id.confirmButton)!!
            assertEquals(3, stories.childCount)
            assertFalse(next.isEnabled)

            // The first two stories of the archive, by their place in the grid.
            rowAt(stories, 0).performClick()
            settle { next.isEnabled }
            assertTrue(next.isEnabled)
            // The grid is laid out again before the second pick, since selecting the first story
            // may have rebound its rows.
            rowAt(laidOut(stories)!!, 1).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Assumes grid positions 0 and 1 show the archive's first two uids in server order;
            // the stories assertion below checks this.
            val picked = archiveIds().take(2)
            next.performClick()

            var cover: SelectHighlightCoverFragment? = null
            settle {
                // The cover screen lives in the add screen's child fragment manager, not the
                // activity's.
                cover = screen!!.childFragmentManager.fragments.filterIsInstance<SelectHighlightCoverFragment>().firstOrNull()
                // Two covers are expected, one for each picked story.
                cover?.view?.findViewById<RecyclerView>(R.id.coversRecycler)?.let { laidOut(it)!!.childCount == 2 } == true
            }
            val view = cover!!.requireView()
            val covers = view.findViewById<RecyclerView>(R.id.coversRecycler)!!
            val title = view.findViewById<EditText>(R.id.titleInput)!!
            val save = view.findViewById<View>(R.id.saveButton)!!
            assertEquals(2, covers.childCount)
            assertFalse(save.isEnabled)

            // Cover position 1 corresponds to picked[1], which the cover assertion checks.
            rowAt(covers, 1).findViewById<View>(R.id.selectCoverCheckbox)!!.performClick()
            title.setText("Summer")
            settle { save.isEnabled }
            assertTrue(save.isEnabled)
            // An empty name is refused: save goes off again.
            view.findViewById<View>(R.id.clearButton)!!.performClick()
            settle { !save.isEnabled }
            assertFalse(save.isEnabled)
            title.setText("Summer")
            settle { save.isEnabled }
            save.performClick()

            // Waits for the server to hold the highlight and for the add screen to be gone, since
            // closing follows the save.
            settle { highlight("Summer") != null && menu.supportFragmentManager.fragments.none { it is AddHighlightFragment } }
            val summer = highlight("Summer")!!
            // The stored stories must be in the order they were picked.
            assertEquals(picked, summer["stories"].asJsonArray.map { it.asJsonObject["uid"].asString })
            assertEquals(picked[1], summer["cover"].asJsonObject["uid"].asString)
            assertTrue(menu.supportFragmentManager.fragments.none { it is AddHighlightFragment })
            // The feed is laid out again so that the new highlight's row is created before its
            // texts are read.
            settle { texts(laidOut(feed())).contains("Summer") }
            assertTrue(texts(laidOut(feed())).contains("Summer"))
        } finally {
            controller.pause().stop()
        }
    }

    /**
     * Throws NoSuchElementException when no laid-out row holds that adapter position.
     */
    private fun rowAt(list: RecyclerView, position: Int): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { list.getChildViewHolder(it).bindingAdapterPosition == position }

    /**
     * Reads the archive's uids in the order the server lists them.
     */
    private fun archiveIds() =
        JsonParser.parseString(post("v2/stories/archive", "{}", token)).asJsonObject["list"].asJsonArray.map { it.asJsonObject["uid"].asString }

    /**
     * Returns the first highlight with exactly this title, or null when none exists.
     */
    private fun highlight(title: String) =
        JsonParser.parseString(post("v2/stories/highlights", "{}", token)).asJsonObject["list"].asJsonArray
            .map { it.asJsonObject }.firstOrNull { it["title"].asString == title }

    /**
     * Takes the bearer token as a parameter, so login can pass null; each call is synchronous on a
     * new client.
     */
    private fun post(path: String, json: String, bearer: String?): String {
        val request = Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        if (bearer != null) request.header("Authorization", "Bearer $bearer")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    private fun viewShowing(view: View, text: String): View? {
        // Buttons and other TextView subclasses match as well; the first match in depth-first
        // order wins.
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun laidOut(list: RecyclerView?): RecyclerView? {
        // Exact 1080 × 20000 measure specs force a layout pass tall enough that every row of these
        // short lists is created as a child.
        list?.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list?.layout(0, 0, 1080, 20000)
        return list
    }

    /**
     * Collects every TextView's text in depth-first order; null or any other view yields an empty
     * list.
     */
    private fun texts(view: View?): List<String> {
        if (view is TextView) return listOf(view.text.toString())
        if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        return emptyList()
    }

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        // The condition is checked before any idling and is not wrapped, so a throw from it fails
        // the test; a timeout just ends the loop.
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One more idle runs work posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
