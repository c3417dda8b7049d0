/*
 * Drives the main menu's Feed tab end to end under Robolectric against a local BackendServer. Each
 * test signs in over HTTP, opens MainMenuActivity, switches the bottom navigation to the timeline
 * and then acts on the rendered views. Results arrive asynchronously, so after every action the
 * test waits in settle, which idles the main looper until a condition over the laid-out feed
 * holds. feedTexts, rowShowing, viewShowing and collect walk the view tree to find rows and their
 * text, and a deletion is also checked by asking the backend directly. signIn must run before any
 * activity is built, because the app reads the backend address and the saved token when it starts.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.PostPollOption
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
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
 * The Feed tab, as a signed-in creator opens it from the main menu: TimelineFragment loads the stand-in's
 * timeline through its view model and lists the create-post row and the creator's posts; the search field and
 * a label of the labels row narrow the feed to the matching posts; a post's options (a long tap) delete it, on the stand-in and in the list;
 * a post's Reactions chip opens the reactions sheet, which lists who reacted; a poll option's voters sheet lists who voted.
 */
@RunWith(RobolectricTestRunner::class)
class TimelineTabJobTest {
    /**
     * A new server for each test, started in signIn and stopped in stopBackend, so a post deleted
     * by one test doesn't affect the next.
     */
    private lateinit var backend: BackendServer
    private lateinit var token: String

    @Before
    fun signIn() {
        // Registers one account and starts listening; the login below needs this account.
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Set before any activity is built so the app's network calls go to this server;
        // stopBackend clears it.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
                .build()
        ).execute().body!!.string()
        // Reads response.token from the login JSON; a missing field throws here, failing the test
        // before any UI starts.
        token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Writes the token into the default shared preferences under the key the app reads, with
        // commit so it is stored before MainMenuActivity is created and the app starts signed in.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun theFeedTabListsTheCreatorsPosts() {
        // setup() runs create, start and resume, but the menu's views may attach later, hence the
        // wait for the bottom navigation.
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }

        // Selecting the timeline item shows the Feed; the list is looked up again on every poll
        // because it exists only once the tab's fragment has its view.
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val texts = { feedTexts(menu.findViewById(R.id.timelineFeedList)) }
        // The wait ends on the later post, so the whole first page has arrived and not just the
        // create-post row.
        settle { texts().any { it.contains("Studio day") } }

        val shown = texts()
        assertTrue(shown.toString(), shown.contains("Create a post"))
        assertTrue(shown.toString(), shown.any { it.contains("Welcome") })
        assertTrue(shown.toString(), shown.any { it.contains("Studio day") })
    }

    @Test
    fun theSearchFieldNarrowsTheFeed() {
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val list = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { feedTexts(list()).any { it.contains("Studio day") } }

        // single() fails unless the feed rows hold exactly one EditText, the search field.
        val field = fields(list()!!).single()
        field.setText("studio")
        // The search runs on the editor's search action, not on each typed letter.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The loading row shows first; the narrowed list follows when the stand-in answers.
        settle { feedTexts(list()).let { shown -> shown.none { it.contains("Welcome") } && shown.any { it.contains("Studio day") } } }

        val shown = feedTexts(list())
        assertTrue(shown.toString(), shown.any { it.contains("Studio day") })
        assertFalse(shown.toString(), shown.any { it.contains("Welcome") })
    }

    /**
     * Collects every EditText under view, depth first; a view that is neither an EditText nor a
     * group yields an empty list.
     */
    private fun fields(view: View): List<EditText> =
        if (view is EditText) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { fields(view.getChildAt(it)) } else emptyList()

    @Test
    fun aLabelNarrowsTheFeedToItsPosts() {
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get()
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val list = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { feedTexts(list()).any { it.contains("Behind the scenes") } }

        // The label is looked up inside the row that shows it, so the click goes to the label's
        // own TextView and not to a post that happens to mention the same words.
        viewShowing(rowShowing(list()!!, "Behind the scenes"), "Behind the scenes")!!.performClick()
        // The loading row shows first; the narrowed list follows when the stand-in answers.
        settle { feedTexts(list()).let { shown -> shown.none { it.contains("Welcome") } && shown.any { it.contains("Studio day") } } }

        val shown = feedTexts(list())
        // The label's text carries its post count, here one post with that label.
        assertTrue(shown.toString(), shown.contains("• Behind the scenes (1)"))
        assertTrue(shown.toString(), shown.any { it.contains("Studio day") })
        assertFalse(shown.toString(), shown.any { it.contains("Welcome") })
    }

    @Test
    fun aPostsOptionsDeleteThePost() {
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val list = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { feedTexts(list()).any { it.contains("Studio day") } }

        val row = rowShowing(list()!!, "Studio day")
        row.performLongClick()
        // TimelineFragment sits in a child fragment manager of a menu fragment, so both levels are
        // searched; first() throws if the Feed fragment isn't there yet.
        val timeline = menu.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TimelineFragment>().first()
        var options: MoreOptionsDialogFragment? = null
        // The options sheet is added asynchronously; the wait ends only once it has created its
        // view, so requireView below doesn't throw.
        settle {
            options = timeline.childFragmentManager.fragments.filterIsInstance<MoreOptionsDialogFragment>().firstOrNull()
            options?.view != null
        }
        val sheet = options!!.requireView()
        settle { viewShowing(sheet, "Delete post") != null }
        viewShowing(sheet, "Delete post")!!.performClick()
        var confirm: AlertDialog? = null
        settle {
            // The deletion prompt is a MessageDialogFragment whose dialog is an AlertDialog; the
            // wait needs it showing, so that its buttons exist.
            confirm = timeline.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().firstOrNull()?.dialog as AlertDialog?
            confirm?.isShowing == true
        }
        // The positive button confirms; the row leaves the list once the backend answers the
        // delete.
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle { feedTexts(list()).none { it.contains("Studio day") } }

        assertTrue(feedTexts(list()).none { it.contains("Studio day") })
        assertTrue(feedTexts(list()).any { it.contains("Welcome") })
        // Asks the backend's timeline with the same token, which shows the post is gone on the
        // server and not only hidden in the list.
        val timelineJson = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v1/timeline").header("Authorization", "Bearer $token")
                .post("{}".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        assertFalse(timelineJson, timelineJson.contains("Studio day"))
    }

    @Test
    fun aPostsReactionsChipListsWhoReacted() {
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val list = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { feedTexts(list()).any { it.contains("Welcome") } }

        // The Reactions chip is looked up within the Welcome post's row, so the sheet opens for
        // that post.
        viewShowing(rowShowing(list()!!, "Welcome"), "Reactions")!!.performClick()
        val timeline = menu.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TimelineFragment>().first()
        var sheet: PostReactionsBottomSheet? = null
        // Re-evaluated on every poll, since sheet is null until the fragment is added and its view
        // is null until it is created.
        val reactions = { sheet?.view?.findViewById<RecyclerView>(R.id.reactionsList) }
        settle {
            sheet = timeline.childFragmentManager.fragments.filterIsInstance<PostReactionsBottomSheet>().firstOrNull()
            feedTexts(reactions()).contains("Ben Fan")
        }

        val shown = ArrayList<String>().also { collect(sheet!!.requireView(), it) }
        // The sheet's tab label carries the reaction count, two for this post.
        assertTrue(shown.toString(), shown.contains("All 2"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Ada Fan", "Ben Fan")))
    }

    @Test
    fun aPollOptionsVotersAreListed() {
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        settle { feedTexts(menu.findViewById(R.id.timelineFeedList)).any { it.contains("Welcome") } }
        val timeline = menu.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TimelineFragment>().first()
        // Reads the bound post from the view model: mapNotNull keeps only the feed items that are
        // posts, and first throws if no post has that title.
        val post = timeline.viewModel.feedItems.value!!.mapNotNull { it.timeline }.first { it.title == "Welcome" }

        // A post's poll option tapped (the post row's poll hands it to the feed's callbacks).
        timeline.onPollOptionClick(PostPollOption("option-1", 2, "Yes", false), post.id)
        // The voters sheet is added as a child fragment of TimelineFragment; its list is read only
        // once the fragment has a view.
        var sheet: PollVotersDialogFragment? = null
        settle {
            sheet = timeline.childFragmentManager.fragments.filterIsInstance<PollVotersDialogFragment>().firstOrNull()
            feedTexts(sheet?.view?.findViewById(R.id.votersList)).contains("Ben Fan")
        }

        val shown = ArrayList<String>().also { collect(sheet!!.requireView(), it) }
        // Everything in the sheet is collected, so the option's label and its voters are checked
        // together.
        assertTrue(shown.toString(), shown.containsAll(listOf("Yes", "Ada Fan", "Ben Fan")))
    }

    /**
     * Returns the first direct child of the list whose subtree shows text, so only rows that are
     * currently laid out are searched; when none does, the AssertionError fails the test and names
     * the missing text.
     */
    private fun rowShowing(list: RecyclerView, text: String): View {
        for (i in 0 until list.childCount) if (viewShowing(list.getChildAt(i), text) != null) return list.getChildAt(i)
        throw AssertionError("no row shows $text")
    }

    /**
     * Depth-first search for the first TextView whose text contains the given text, so a title
     * inside a longer caption also counts.
     */
    private fun viewShowing(view: View, text: String): View? {
        if (view is TextView && view.text.toString().contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * A null list, before the Feed view exists, reads as empty, so settle's conditions keep
     * polling instead of throwing.
     */
    private fun feedTexts(list: RecyclerView?): List<String> {
        if (list == null) return emptyList()
        // Measured and laid out at an exact 1080 by 20000 pixels because RecyclerView binds only
        // the rows that fit its height; the tall height lets every row of the first page be bound
        // without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val texts = ArrayList<String>()
        for (i in 0 until list.childCount) collect(list.getChildAt(i), texts)
        return texts
    }

    /**
     * Adds the text of every TextView in the subtree, the view itself first and then its children
     * in order, empty texts included.
     */
    private fun collect(view: View, into: MutableList<String>) {
        if (view is TextView) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /**
     * Polls done every 20 ms for at most 15 seconds, idling the main looper between checks so that
     * posted work and LiveData updates run; on timeout it returns without failing, and the
     * assertions that follow report the problem.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One last idle so that work posted by the final check has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
