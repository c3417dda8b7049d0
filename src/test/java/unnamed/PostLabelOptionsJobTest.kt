/*
 * Drives the label options flow end to end under Robolectric against a local BackendServer with
 * one signed-in account. signIn starts the server, logs in over HTTP and stores the token in the
 * app's default preferences before any test builds MainMenuActivity; stopBackend tears both down
 * again. Each test goes through openAnnouncements, then choose or openOptions, acts on the dialog
 * that opens, and checks two things: the rendered timeline rows, read through texts, and the
 * server's label list, read through labelList. Every wait goes through settle, which advances the
 * paused main looper while real OkHttp threads finish.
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
import com.valvodor.loyalfanscreator.databinding.FragmentTimelineBinding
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
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import java.time.Duration

/**
 * A label's options, as a signed-in creator reaches them: the Feed tab's "Post labels" tile, a label's row's action (its
 * timeline, PostTimelineFragment), then the label's own row there, which opens SelectedPostLabelOptionsDialog. Rename
 * (RenameLabelDialogFragment), clear (ClearLabelDialog) and delete (DeleteLabelDialog) each go to the stand-in and
 * show on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class PostLabelOptionsJobTest {
    /**
     * Started fresh in each signIn, so labels and posts changed by one test never carry into the
     * next.
     */
    private lateinit var backend: BackendServer
    /**
     * Bearer token from the login response; post adds it only once set, so the login call itself
     * goes out without one.
     */
    private lateinit var token: String
    /**
     * Set by openAnnouncements; stays null when a test fails before the activity is built, which
     * stopBackend tolerates through its safe calls.
     */
    private var controller: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // The server address is published before any activity is built and removed again in
        // stopBackend.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // The token is read from response.token in the login JSON; a missing field throws here and
        // fails the setup.
        token = JsonParser.parseString(post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // packageName + "_preferences" is the default SharedPreferences file; commit writes
        // synchronously, so the token is stored before MainMenuActivity starts.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The activity is paused and stopped, and the looper drained of pending callbacks, before
        // the server goes down.
        controller?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aRenamedLabelTakesItsNewName() {
        val timeline = openAnnouncements()
        // The predicate admits only a RenameLabelDialogFragment, so the cast matches what choose
        // returns.
        val rename = choose(timeline, R.id.renameLabel) { it is RenameLabelDialogFragment } as RenameLabelDialogFragment
        // The rename button starts disabled with an empty field and must enable once a name is
        // typed.
        assertFalse(rename.binding.secondaryButton.isEnabled)
        rename.binding.inputField.setText("News")
        assertTrue(rename.binding.secondaryButton.isEnabled)
        rename.binding.secondaryButton.performClick()
        // The header reads "name (count)"; after the rename it must read "News (1)", with the post
        // count unchanged.
        settle { texts(timeline.list()).contains("News (1)") }

        // first() is the header, since texts lists rows top to bottom.
        assertEquals("News (1)", texts(timeline.list()).first())
        // labelList returns raw JSON, so the quoted form matches a string value of exactly News.
        assertTrue(labelList().contains("\"News\""))
    }

    @Test
    fun aClearedLabelKeepsNoPosts() {
        val timeline = openAnnouncements()
        val clear = choose(timeline, R.id.clearLabel) { it is ClearLabelDialog }
        clear.requireView().findViewById<View>(R.id.clearButton)!!.performClick()
        // Clearing keeps the label but drops its post: the header goes from "Announcements (1)" to
        // "Announcements (0)".
        settle { texts(timeline.list()).contains("Announcements (0)") }

        // The collected texts serve as the failure message, showing what the timeline held.
        assertTrue(texts(timeline.list()).toString(), texts(timeline.list()).contains("Announcements (0)"))
        assertFalse(texts(timeline.list()).contains("Welcome"))
        // A null lookup by tag shows the clear dialog dismissed itself.
        assertTrue(timeline.childFragmentManager.findFragmentByTag("ClearLabelDialog") == null)
        // The server must agree: the Announcements entry's post_count is 0.
        val announcements = JsonParser.parseString(labelList()).asJsonObject["labels"].asJsonArray.map { it.asJsonObject }
            .first { it["name"].asString == "Announcements" }
        assertEquals(0, announcements["post_count"].asInt)

        // A label without posts offers no clear.
        val options = openOptions(timeline, "Announcements (0)")
        assertEquals(View.GONE, options.requireView().findViewById<View>(R.id.clearLabel)!!.visibility)
        // Delete stays offered on the empty label.
        assertEquals(View.VISIBLE, options.requireView().findViewById<View>(R.id.deleteLabel)!!.visibility)
    }

    @Test
    fun aDeletedLabelLeavesTheLabelsScreen() {
        val timeline = openAnnouncements()
        val delete = choose(timeline, R.id.deleteLabel) { it is DeleteLabelDialog }
        delete.requireView().findViewById<View>(R.id.deleteButton)!!.performClick()
        // The activity is taken before the delete lands, because the labels screen is looked up
        // through it after the timeline is removed.
        val menu = controller!!.get()
        // The delete must both remove the timeline fragment and drop the label from the server's
        // list.
        settle { !timeline.isAdded && !labelList().contains("Announcements") }

        assertFalse(timeline.isAdded)
        assertFalse(labelList().contains("Announcements"))
        // With the timeline gone, the PostLabelsFragment beneath it must refresh its rows without
        // the label.
        val labels = fragments(menu.supportFragmentManager).filterIsInstance<PostLabelsFragment>().first()
        settle { !texts((labels.binding as FragmentPostLabelsBinding?)?.labelsRecyclerView).contains("Announcements") }
        assertFalse(texts((labels.binding as FragmentPostLabelsBinding?)?.labelsRecyclerView).contains("Announcements"))
    }

    /** Opens the label's options from its row on its timeline and picks [option]; returns the dialog it opens. */
    private fun choose(timeline: PostTimelineFragment, option: Int, isDialog: (Fragment) -> Boolean): Fragment {
        // The header "Announcements (1)" holds only while the label keeps its one post, so choose
        // has to run before any clear.
        val options = openOptions(timeline, "Announcements (1)")
        options.requireView().findViewById<View>(option)!!.performClick()
        var dialog: Fragment? = null
        settle {
            dialog = timeline.childFragmentManager.fragments.firstOrNull(isDialog)
            // Done only when the chosen dialog has a view and the options sheet has gone, so
            // callers never act on a dialog still opening.
            dialog?.view != null && !options.isAdded
        }
        // Throws if no matching dialog appeared before settle's deadline, failing the test here.
        return dialog!!
    }

    /** Taps the label's row on its timeline ([header]: its name and post count); returns the options sheet. */
    private fun openOptions(timeline: PostTimelineFragment, header: String): SelectedPostLabelOptionsDialog {
        // The header's text view may not take clicks itself; clickable climbs to the ancestor that
        // does.
        clickable(viewShowing(timeline.list()!!, header)!!).performClick()
        var options: SelectedPostLabelOptionsDialog? = null
        settle {
            options = timeline.childFragmentManager.fragments.filterIsInstance<SelectedPostLabelOptionsDialog>().firstOrNull()
            options?.view != null
        }
        return options!!
    }

    /** Signed in: the Feed tab's "Post labels" tile, then the "Announcements" row's action, whose timeline shows its post. */
    private fun openAnnouncements(): PostTimelineFragment {
        // The controller is kept so stopBackend can stop the activity.
        val screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { controller = it }
        val menu = screen.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        // Setting the selected item switches the bottom navigation to the Feed tab as a tap would.
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).contains("Post labels") }
        clickable(viewShowing(feed()!!, "Post labels")!!).performClick()
        var labels: PostLabelsFragment? = null
        val labelsList = { (labels?.binding as FragmentPostLabelsBinding?)?.labelsRecyclerView }
        settle {
            // fragments searches the whole tree, since the labels screen may sit inside a child
            // FragmentManager.
            labels = fragments(menu.supportFragmentManager).filterIsInstance<PostLabelsFragment>().firstOrNull()
            texts(labelsList()).contains("Announcements")
        }
        // The row's own action (PostLabelItem.postLabelClickListener: PostLabelsViewModel.openLabelDetails); the row's
        // tap, through ActionClickListener, is PostLabelTimelineJobTest's.
        val list = labelsList()!!
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<PostLabelViewHolder>()
            .first { it.boundItem.labelName == "Announcements" }.boundItem.postLabelClickListener.invoke()
        // The label's timeline must show its header with the post count and its single post.
        var timeline: PostTimelineFragment? = null
        settle {
            timeline = fragments(menu.supportFragmentManager).filterIsInstance<PostTimelineFragment>().firstOrNull()
            texts(timeline?.list()).containsAll(listOf("Announcements (1)", "Welcome"))
        }
        return timeline!!
    }

    /**
     * Null once the fragment's view binding is cleared, which texts reads as an empty list.
     */
    private fun PostTimelineFragment.list(): RecyclerView? = (binding as FragmentTimelineBinding?)?.timelineFeedList

    /**
     * Raw JSON of every label for the signed-in account, fetched with an empty filter.
     */
    private fun labelList(): String = post("v2/timeline/label/list", "{}")

    /**
     * Walks up from a matched view to the nearest clickable ancestor; with none, returns the
     * topmost view reached.
     */
    private fun clickable(view: View): View {
        var v = view
        while (!v.isClickable && v.parent is View) v = v.parent as View
        return v
    }

    /**
     * A new OkHttpClient per call, run synchronously on the test thread; body!! throws if the
     * response has no body.
     */
    private fun post(path: String, json: String): String =
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + path).apply { if (::token.isInitialized) header("Authorization", "Bearer $token") }
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()

    /**
     * Depth-first: each fragment is listed before the fragments of its own child manager.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Depth-first search for the first TextView whose whole text equals text; partial matches
     * don't count.
     */
    private fun viewShowing(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Measuring exactly 1080 by 20000 pixels and laying out makes the RecyclerView bind every row
     * that fits that height, not just those a phone screen would show; a null list gives an empty
     * result.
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
     * Gathers visible, non-empty TextView texts in tree order; a hidden ViewGroup hides everything
     * it holds, so a label row yields, for example, its name and then "1 post".
     */
    private fun collect(view: View, into: MutableList<String>) {
        if (view is TextView && view.visibility == View.VISIBLE && view.text.isNotEmpty()) into += view.text.toString()
        if (view is ViewGroup && view.visibility == View.VISIBLE) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /**
     * Polls done until it returns true or 15000 ms of wall time pass; a throw from done counts as
     * false, so lookups using first or !! may fail while waiting. Each round sleeps 20 ms so
     * network threads run, then advances the main looper 100 ms of clock time. A timeout returns
     * quietly and leaves the caller's next assertion to fail.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // A last idle runs work posted by the step that made done true.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
