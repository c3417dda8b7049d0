/*
 * Drives the highlight editor through the real MainMenuActivity under Robolectric, against a local
 * BackendServer, and checks both the screen and what the server lists afterwards. Before each
 * test, signIn logs in over HTTP and stores the token in the app's default preferences, so the
 * activity starts signed in. Each test reaches the editor through openEditor and waits with
 * settle, which runs the main looper between checks. Server state is read back through highlight,
 * a fresh list request filtered by title. laidOut and feedTexts force measure and layout so
 * RecyclerViews bind rows without a real window.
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
import com.google.android.material.tabs.TabLayout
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
 * Editing a highlight, as a signed-in creator does it from the Feed tab: a highlight's menu offers
 * edit, the editor opens with the highlight's name, a new name enables save, and save stores the
 * new name (with the highlight's own story and cover) on the stand-in; the highlights row shows it.
 * The editor's covers grid offers the highlight's stories; picking another one saves it as the cover. Its
 * stories tab adds a story from the archive.
 */
@RunWith(RobolectricTestRunner::class)
class EditHighlightJobTest {
    /**
     * A new server for each test, so highlights created or renamed in one test are gone in the
     * next.
     */
    private lateinit var backend: BackendServer
    /**
     * Bearer token from the login in signIn; post sends it with every call that passes it.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        // The tests expect this new account to come with a highlight titled "Trips" holding one
        // story, and an archive of at least two stories.
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Set before any activity is built, so it is in place when the app makes its first
        // request; stopBackend clears it again.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // Passes null for the bearer because no token exists yet.
        val login = post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}""", null)
        // The token sits under response.token in the login answer; a rejected login fails here
        // instead of later in the UI.
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is stored before the activity is built and
        // reads it.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aHighlightIsRenamedFromItsMenu() {
        // setup() takes the activity through create, start and resume.
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val menu = controller.get() as AppCompatActivity
            // A lambda, so every call looks the list up again rather than holding a view that may
            // not exist yet.
            val list = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
            val view = openEditor(menu)
            val title = view.findViewById<EditText>(R.id.titleInput)!!
            val save = view.findViewById<View>(R.id.saveButton)!!
            // The editor opens with the current name, and save stays off while nothing has
            // changed.
            assertEquals("Trips", title.text.toString())
            assertFalse(save.isEnabled)

            // Snapshot before the rename, so uid, cover and stories can be compared afterwards.
            val before = highlight("Trips")!!
            title.setText("Beach trips")
            // settle gives up silently after its deadline, so the assertion after it is what
            // reports a failure.
            settle { save.isEnabled }
            assertTrue(save.isEnabled)
            save.performClick()

            // Saving is asynchronous, so this polls the server until the new title is listed.
            settle { highlight("Beach trips") != null }
            // Only the name changed: the highlight keeps its one story and its cover.
            val renamed = highlight("Beach trips")!!
            assertEquals(before["uid"], renamed["uid"])
            assertEquals(before["cover"].asJsonObject["uid"], renamed["cover"].asJsonObject["uid"])
            assertEquals(1, renamed["stories"].asJsonArray.size())
            // The old title is gone, so the highlight was renamed and not copied.
            assertEquals(null, highlight("Trips"))
            settle { feedTexts(list()).contains("Beach trips") }
            assertTrue(feedTexts(list()).contains("Beach trips"))
        } finally {
            // In finally, so the activity is torn down even when an assertion fails.
            controller.pause().stop()
        }
    }

    /** Save stays off for an empty name and for the name the highlight already has. */
    @Test
    fun saveNeedsANewNonEmptyName() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val view = openEditor(controller.get() as AppCompatActivity)
            val title = view.findViewById<EditText>(R.id.titleInput)!!
            val save = view.findViewById<View>(R.id.saveButton)!!
            // Any text other than "Trips" counts as a new name, so save turns on.
            title.setText("Trips 2")
            settle { save.isEnabled }
            assertTrue(save.isEnabled)
            title.setText("")
            settle { !save.isEnabled }
            assertFalse(save.isEnabled)
            title.setText("Trips 2")
            settle { save.isEnabled }
            // Typing the original name back turns save off again: with the name "Trips", 112 waits
            // for the button to go off.
            title.setText("Trips")
            settle { !save.isEnabled }
            assertFalse(save.isEnabled)
            assertEquals("Trips", title.text.toString())
            // Nothing was saved, so the server still lists the highlight under its old title.
            assertTrue(highlight("Trips") != null)
        } finally {
            controller.pause().stop()
        }
    }

    /** A highlight of two stories gets the other one as its cover: the covers list's pick, then save. */
    @Test
    fun anotherCoverIsPickedAmongTheHighlightsStories() {
        // The archive's first two stories; the test needs at least two.
        val archive = JsonParser.parseString(post("v2/stories/archive", "{}", token)).asJsonObject["list"].asJsonArray
        val first = archive[0].asJsonObject["uid"].asString
        val second = archive[1].asJsonObject["uid"].asString
        // "Mix" starts with the first story as its cover, so choosing the second one is a change
        // that enables save.
        post("v2/stories/highlights/create", """{"title":"Mix","cover":"$first","stories":["$first","$second"]}""", token)
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            // Passing "Mix" makes openEditor wait for and tap that row instead of "Trips".
            val view = openEditor(controller.get() as AppCompatActivity, "Mix")
            val covers = view.findViewById<RecyclerView>(R.id.covers)!!
            val save = view.findViewById<View>(R.id.saveButton)!!
            // laidOut runs on every poll so the grid binds its rows; two rows means one per story
            // of "Mix".
            settle { laidOut(covers).childCount == 2 }
            assertEquals(2, covers.childCount)
            assertFalse(save.isEnabled)

            // Child order need not follow adapter order, so this picks the row bound at adapter
            // position 1, which the test expects to be the second story.
            val other = (0 until 2).map { covers.getChildAt(it) }
                .first { covers.getChildViewHolder(it).bindingAdapterPosition == 1 }
            other.findViewById<View>(R.id.selectCoverCheckbox)!!.performClick()
            settle { save.isEnabled }
            assertTrue(save.isEnabled)
            save.performClick()

            // Polls until the server's cover uid becomes the second story; the `!!` fails at once
            // if "Mix" is missing.
            settle { highlight("Mix")!!["cover"].asJsonObject["uid"].asString == second }
            val mix = highlight("Mix")!!
            assertEquals(second, mix["cover"].asJsonObject["uid"].asString)
            // Only the cover changed: both stories stay in the highlight.
            assertEquals(2, mix["stories"].asJsonArray.size())
        } finally {
            controller.pause().stop()
        }
    }

    /**
     * The Stories tab shows the story archive a page at a time (20 stories, the next page once the grid's end
     * shows); a tap on a story outside the highlight adds it, and save stores it with the highlight.
     */
    @Test
    fun theStoriesTabAddsAStoryFromTheArchivesNextPage() {
        // 21 more stories plus the account's own ones fill more than one 20-story page, so
        // reaching 24 items means the second page was loaded.
        repeat(21) { post("v2/stories/create", """{"file":"more-$it.jpg","media_type":"image"}""", token) }
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        try {
            val view = openEditor(controller.get() as AppCompatActivity)
            val stories = view.findViewById<RecyclerView>(R.id.stories)!!
            val save = view.findViewById<View>(R.id.saveButton)!!
            // Tab index 1 is the Stories tab; selecting it swaps the covers grid for the stories
            // grid.
            view.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
            // Laying the grid out on every poll makes its end visible, which is what brings in the
            // next page.
            settle { stories.visibility == View.VISIBLE && laidOut(stories).adapter!!.itemCount == 24 }
            assertEquals(View.GONE, view.findViewById<View>(R.id.covers)!!.visibility)
            assertEquals(24, stories.adapter!!.itemCount)

            // The adapter's current list gives the items in order, so the last one and the number
            // already selected can be read.
            val archive = (stories.adapter as ColorAdapter).currentList.map { it as HighlightToAddItem }
            val added = archive.last()
            // Exactly one item starts selected: the highlight's own story.
            assertEquals(1, archive.count { it.isSelected })
            // The last item, from the second page, is expected to lie outside the highlight;
            // clicking its row adds it.
            laidOut(stories).findViewHolderForAdapterPosition(archive.size - 1)!!.itemView.performClick()
            settle { save.isEnabled }
            save.performClick()

            // Waits until the server holds two stories for "Trips".
            settle { highlight("Trips")!!["stories"].asJsonArray.size() == 2 }
            // The added story is stored after the existing one, at index 1.
            assertEquals(added.id, highlight("Trips")!!["stories"].asJsonArray[1].asJsonObject["uid"].asString)
        } finally {
            controller.pause().stop()
        }
    }

    /**
     * An exact 1080 by 2000 measure and layout lets the RecyclerView create and bind its child
     * views without a window. It returns the list so the call can be chained.
     */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        return list
    }

    /** From the Feed tab's highlights row: a highlight's menu, then its edit. */
    private fun openEditor(menu: AppCompatActivity, name: String = "Trips"): View {
        // Waits for the bottom navigation to be inflated before selecting a tab on it.
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        // Selecting this item switches to the Feed tab, whose list holds the highlights row.
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val list = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        // Waits until some row shows the highlight's name.
        settle { feedTexts(list()).contains(name) }

        // Tapping the text view with exactly that name opens the highlight's menu sheet.
        viewShowing(list()!!, name)!!.performClick()
        // TimelineFragment is a child of a top-level fragment, so the search goes one level down;
        // first() throws if it isn't there.
        val timeline = menu.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TimelineFragment>().first()
        var sheet: HighlightBottomDialogFragment? = null
        // The sheet is added to the timeline's child fragment manager; this waits until its view
        // exists.
        settle {
            sheet = timeline.childFragmentManager.fragments.filterIsInstance<HighlightBottomDialogFragment>().firstOrNull()
            sheet?.view != null
        }
        sheet!!.requireView().findViewById<View>(R.id.editHighlight)!!.performClick()

        var editor: EditHighlightFragment? = null
        // The editor is added to the activity's own fragment manager, not the timeline's.
        settle {
            editor = menu.supportFragmentManager.fragments.filterIsInstance<EditHighlightFragment>().firstOrNull()
            editor?.view != null
        }
        return editor!!.requireView()
    }

    /**
     * Asks the server for the list on every call, so it always reflects saves made since. It gives
     * null when no title matches, and the first match when several do.
     */
    private fun highlight(title: String) =
        JsonParser.parseString(post("v2/stories/highlights", "{}", token)).asJsonObject["list"].asJsonArray
            .map { it.asJsonObject }.firstOrNull { it["title"].asString == title }

    /**
     * Always a JSON POST, run synchronously on the test thread with a new client. The
     * Authorization header is only added for a non-null bearer.
     */
    private fun post(path: String, json: String, bearer: String?): String {
        val request = Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        if (bearer != null) request.header("Authorization", "Bearer $bearer")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; a partial match does
     * not count.
     */
    private fun viewShowing(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Gives an empty list while the list isn't inflated yet, so settle keeps polling. The
     * 20000-pixel-tall layout lets every feed row bind before all TextView texts are collected.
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
        if (view is TextView) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /**
     * Polls done and, between checks, sleeps 20 ms and runs whatever main-looper tasks are already
     * due. After 15 seconds it stops without failing, and the final idle runs work queued by the
     * last check.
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
