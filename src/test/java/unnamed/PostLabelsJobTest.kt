/*
 * Exercises the labels screen, PostLabelsFragment, in a Robolectric MainMenuActivity backed by a
 * local BackendServer and a stored login token. Most tests start at openLabels, which reaches the
 * screen from the Feed tab's tile and waits for the list; one reaches it from the Me tab instead.
 * Tests act through view bindings and the view model, then check the rendered rows through texts
 * and, for creating and reordering, the server's state through post and configuration. settle
 * paces every step, advancing the paused main looper while OkHttp calls finish on their own
 * threads.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel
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
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The creator's post labels, as a signed-in creator opens them from the Feed tab's "Post labels" tile
 * (TimelineFragment's menu action): PostLabelsFragment lists the stand-in's labels with their post counts, the
 * search bar narrows them to the matching ones (and a cleared search shows them all again), and "New label" names a
 * label that the stand-in then holds; in the custom order, a label dragged below another is saved by the edit's save
 * button.
 */
@RunWith(RobolectricTestRunner::class)
class PostLabelsJobTest {
    /**
     * Fresh per test, so a label created or reordered in one test is absent from the next.
     */
    private lateinit var backend: BackendServer
    /**
     * Set by signIn from the login reply and used by post and configuration; post checks it is
     * initialized so the login itself goes out bare.
     */
    private lateinit var token: String
    /**
     * Kept so stopBackend can stop the activity; null when a test fails before building it.
     */
    private var controller: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Published before any activity is built and cleared in stopBackend.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        token = JsonParser.parseString(post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // The default preferences file, committed synchronously so the token is in place before
        // MainMenuActivity starts.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Lifecycle and pending looper work finish before the server stops.
        controller?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun theLabelsListAndTheSearchNarrowsThem() {
        val labels = openLabels()
        // The list holds each label's name and its count line; "1 post" comes from a label holding
        // a single post.
        assertTrue(texts(labels.list()).containsAll(listOf("Behind the scenes", "1 post", "Announcements")))

        // The edit button brings up the search bar.
        labels.binding().editButton.performClick()
        assertEquals(View.VISIBLE, labels.binding().searchView.visibility)
        // input digs the EditText out of the search view, which is a container.
        input(labels.binding().searchView)!!.setText("announ")
        settle { texts(labels.list()).let { it.contains("Announcements") && !it.contains("Behind the scenes") } }

        // An exact list: with the filter "announ" only the Announcements row, name and count, may
        // remain.
        assertEquals(listOf("Announcements", "1 post"), texts(labels.list()))

        // A cleared search asks nothing and shows the whole list again.
        input(labels.binding().searchView)!!.setText("")
        settle { texts(labels.list()).contains("Behind the scenes") }
        assertTrue(texts(labels.list()).containsAll(listOf("Behind the scenes", "Announcements")))

        // The search's close icon hides it and shows the header again.
        labels.binding().searchView.findViewById<View>(com.valvodor.loyalfanscreator.R.id.clearSearch2)!!.performClick()
        assertEquals(View.GONE, labels.binding().searchView.visibility)
        assertEquals(View.VISIBLE, labels.binding().headerView.visibility)
    }

    @Test
    fun aNewLabelIsCreatedAndListed() {
        val labels = openLabels()

        // The action button opens the create dialog as a child of the labels screen.
        labels.binding().actionButton.performClick()
        var dialog: CreateNewPostLabelDialogFragment? = null
        settle {
            dialog = fragments(labels.childFragmentManager).filterIsInstance<CreateNewPostLabelDialogFragment>().firstOrNull()
            dialog?.view != null
        }
        // Save stays disabled while the name is empty.
        assertTrue(!dialog!!.binding.saveLabelButton.isEnabled)
        dialog!!.binding.labelNameValue.setText("Travel")
        // Six typed characters leave 58, so the counter counts down from 64.
        assertEquals("58 characters left", dialog!!.binding.charsLeft.text.toString())
        dialog!!.binding.saveLabelButton.performClick()
        // The new label must appear in the screen's list.
        settle { texts(labels.list()).contains("Travel") }

        assertTrue(texts(labels.list()).contains("Travel"))
        // The server must hold it too, found by the search term "trav".
        assertTrue(post("v2/timeline/label/list", """{"search_term":"trav"}""").contains("\"Travel\""))
    }

    @Test
    fun theMeTabsPostLabelsButtonOpensTheLabels() {
        // No openLabels here: the activity is built directly and kept in controller for
        // stopBackend.
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { controller = it }.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        // The Me tab hosts UserSettingsFragment, which has its own "Post labels" entry.
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.userMenu
        var me: UserSettingsFragment? = null
        settle {
            me = fragments(menu.supportFragmentManager).filterIsInstance<UserSettingsFragment>().firstOrNull()
            me?.view != null
        }
        // The click goes to the matched text view itself, not to a clickable ancestor.
        val button = viewShowing(me!!.requireView(), "Post labels")!!
        button.performClick()
        var labels: PostLabelsFragment? = null
        settle {
            labels = fragments(menu.supportFragmentManager).filterIsInstance<PostLabelsFragment>().firstOrNull()
            texts(labels?.list()).contains("Announcements")
        }
        assertTrue(texts(labels!!.list()).containsAll(listOf("Behind the scenes", "Announcements")))
    }

    @Test
    fun aLabelDraggedInTheCustomOrderIsSavedBySave() {
        val labels = openLabels()
        // Picking the custom order row must reach the view model's labelConfiguration, whose
        // sortBy becomes "CUSTOM".
        openFilters(labels).binding!!.customOrderRow.performClick()
        settle { (labels.viewModel as PostLabelsViewModel).viewState.labelConfiguration?.sortBy == "CUSTOM" }
        // The sheet is opened again and used only once its radio group shows the custom choice
        // checked.
        val filters = openFilters(labels)
        settle { filters.binding!!.customRadio.isChecked }
        // The custom order text puts the screen into edit mode: edit actions shown, default
        // actions gone.
        filters.binding!!.customOrderText.performClick()
        settle { labels.binding().editActionsView.visibility == View.VISIBLE }
        assertEquals(View.GONE, labels.binding().defaultActionsView.visibility)

        // A long press on the first row starts its drag; moved down past the second row and let go.
        val list = labels.list()!!
        // Keeps just the two label names, dropping count lines, so the order can be compared
        // directly.
        val order = { texts(list).filter { it == "Behind the scenes" || it == "Announcements" } }
        assertEquals(listOf("Behind the scenes", "Announcements"), order())
        // The touch starts at the centre of the first row, in the list's coordinates.
        val first = list.getChildAt(0)
        val x = first.width / 2f
        val y = first.top + first.height / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // One second of looper time passes with the finger down, so the long press that starts the
        // drag fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Eight moves of 0.2 row heights each carry the finger 1.6 row heights down, at 1020 to
        // 1160 ms after the press. With row height h the finger ends at y + 1.6h, past the second
        // row's centre at y + h, so the rows swap.
        for (step in 1..8) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000 + step * 20, MotionEvent.ACTION_MOVE, x, y + first.height * 0.2f * step, 0))
        }
        // Released at the same 1.6 heights down, 1300 ms after the press.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1300, MotionEvent.ACTION_UP, x, y + first.height * 1.6f, 0))
        settle { order() == listOf("Announcements", "Behind the scenes") }

        // The edit's save button (its confirm button) sends the order and leaves the edit.
        labels.binding().confirmButton.performClick()
        // The server's saved custom order must become [2, 1] once the save request lands.
        settle { configuration()["custom"].asJsonArray.map { it.asInt } == listOf(2, 1) }
        assertEquals(listOf(2, 1), configuration()["custom"].asJsonArray.map { it.asInt })
        // Saving leaves edit mode, bringing the default actions back, and the dragged order stays
        // on screen.
        assertEquals(View.VISIBLE, labels.binding().defaultActionsView.visibility)
        assertEquals(listOf("Announcements", "Behind the scenes"), order())
    }

    /** The sort sheet from the labels screen's sort icon, once it shows the sort it was opened with. */
    private fun openFilters(labels: PostLabelsFragment): PostLabelsFiltersBottomDialogFragment {
        // The sort icon is addButton in the binding.
        labels.binding().addButton.performClick()
        var filters: PostLabelsFiltersBottomDialogFragment? = null
        settle {
            // lastOrNull takes the most recently added sheet in case an earlier one is still in
            // the manager.
            filters = labels.childFragmentManager.fragments.filterIsInstance<PostLabelsFiltersBottomDialogFragment>().lastOrNull()
            // Ready once the sort group has a checked button; NO_ID means none is checked.
            filters?.binding?.sortGroup?.checkedRadioButtonId.let { it != null && it != View.NO_ID }
        }
        return filters!!
    }

    /**
     * A GET with the bearer token; returns the configuration object, whose custom array holds the
     * saved order.
     */
    private fun configuration() = JsonParser.parseString(
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v2/timeline/label/configuration")
            .header("Authorization", "Bearer $token").build()).execute().body!!.string()
    ).asJsonObject["configuration"].asJsonObject

    /** Signed in, the Feed tab's "Post labels" tile opens the labels screen, once its list has come. */
    private fun openLabels(): PostLabelsFragment {
        val screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { controller = it }
        val menu = screen.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).contains("Post labels") }
        // Climbs from the tile's text to its clickable ancestor before clicking.
        var tile = viewShowing(feed()!!, "Post labels")!!
        while (!tile.isClickable && tile.parent is View) tile = tile.parent as View
        tile.performClick()
        var labels: PostLabelsFragment? = null
        settle {
            labels = fragments(menu.supportFragmentManager).filterIsInstance<PostLabelsFragment>().firstOrNull()
            // The labels screen counts as open once its list shows Announcements.
            texts(labels?.list()).contains("Announcements")
        }
        return labels!!
    }

    /**
     * Throws once the binding is null; list() is the form that tolerates that.
     */
    private fun PostLabelsFragment.binding(): FragmentPostLabelsBinding = binding as FragmentPostLabelsBinding

    /**
     * Null once the view binding is gone, which texts reads as no rows.
     */
    private fun PostLabelsFragment.list(): RecyclerView? = (binding as FragmentPostLabelsBinding?)?.labelsRecyclerView

    /**
     * First EditText in depth-first order, or null when the tree holds none.
     */
    private fun input(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) input(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * Synchronous POST with a new client; body!! throws if the reply has no body.
     */
    private fun post(path: String, json: String): String =
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + path).apply { if (::token.isInitialized) header("Authorization", "Bearer $token") }
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()

    /**
     * Depth-first: each fragment comes before those in its own child manager.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * First TextView, depth-first, whose whole text equals text.
     */
    private fun viewShowing(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * An exact 1080 by 20000 pixel layout binds every row that fits, then visible texts are read
     * row by row; null gives an empty list.
     */
    private fun texts(list: RecyclerView?): List<String> {
        if (list == null) return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val texts = ArrayList<String>()
        for (i in 0 until list.childCount) collect(list.getChildAt(i), texts)
        return texts
    }

    /**
     * Skips hidden and empty TextViews and everything inside a hidden group.
     */
    private fun collect(view: View, into: MutableList<String>) {
        if (view is TextView && view.visibility == View.VISIBLE && view.text.isNotEmpty()) into += view.text.toString()
        if (view is ViewGroup && view.visibility == View.VISIBLE) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /**
     * Polls done for up to 15000 ms of wall time, a throw counting as false, sleeping 20 ms and
     * advancing the main looper 100 ms per round; it returns quietly on timeout, so the next
     * assertion reports the failure.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
