/*
 * Drives the labels sheet end to end under Robolectric against a local BackendServer. signIn logs
 * in over HTTP, then writes the token into the default preferences and sets the backend URL
 * property, all before any activity is built. Each test opens the sheet through the Feed and a
 * post's details, then works the sort sheet. Results are checked twice: in the rendered rows,
 * which are read back by laying out the RecyclerView and collecting visible TextView text, and in
 * the server's saved label configuration, which is fetched directly with the same token. Every
 * wait goes through settle, which polls while advancing the paused main looper.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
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
import com.valvodor.loyalfanscreator.postlabels.databinding.DialogLabelsBinding
import com.valvodor.loyalfanscreator.postlabels.ui.PostLabelsViewModel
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
 * The labels sheet's sort sheet and reorder, reached as PostLabelsSheetJobTest reaches the sheet (Feed, a post's
 * details, its row's labels): a sort picked in the sort sheet is saved at the stand-in and the list comes in that
 * order; in the custom order, a label dragged below another and saved changes the stand-in's custom order.
 */
@RunWith(RobolectricTestRunner::class)
class PostLabelsSortJobTest {
    /**
     * Started fresh for each test with one account and stopped in stopBackend.
     */
    private lateinit var backend: BackendServer
    /**
     * The Bearer token from login; post checks isInitialized so that the login request itself goes
     * out without an Authorization header.
     */
    private lateinit var token: String
    /**
     * Set by openSheet so teardown can pause and stop the activity; if a test fails before
     * building it, the null-safe calls skip that step.
     */
    private var controller: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Set before any activity is built and cleared in stopBackend.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // token is not yet initialized here, so post sends no Authorization header; the response
        // nests the token under response.token.
        token = JsonParser.parseString(post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is stored under this key in the package's
        // default preferences file before the activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The activity is paused, stopped and drained on the looper while the server is still
        // running; the property is cleared and the server stopped only after that.
        controller?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aSortPickedInTheSortSheetReordersTheLabels() {
        val sheet = openSheet()
        // names keeps only the two label names in on-screen order, so this fixes the starting
        // order.
        assertEquals(listOf("Behind the scenes", "Announcements"), names(sheet))
        val filters = openFilters(sheet)
        // The sort sheet opens with ascending checked; openFilters has already waited for a
        // checked button.
        assertTrue(filters.binding!!.ascRadio.isChecked)
        // Choosing Name swaps the two labels alphabetically; the wait covers the save and the
        // reload before the assertion.
        filters.binding!!.nameRadio.performClick()
        settle { names(sheet) == listOf("Announcements", "Behind the scenes") }
        assertEquals(listOf("Announcements", "Behind the scenes"), names(sheet))
        // The configuration is read straight from the server to prove the choice was saved and not
        // only shown.
        assertEquals("NAME", configuration()["sortBy"].asString)
        // Picking a sort dismisses the sort sheet, so its fragment is no longer added.
        assertFalse(filters.isAdded)
    }

    @Test
    fun aLabelDraggedInTheCustomOrderIsSavedInItsNewPlace() {
        val sheet = openSheet()
        openFilters(sheet).binding!!.customOrderRow.performClick()
        // The list has come again in the custom order (the loaded configuration, which the drag moves).
        settle { (sheet.viewModel as PostLabelsViewModel).viewState.labelConfiguration?.sortBy == "CUSTOM" }
        // Reopened to reach the custom order entry; the wait on customRadio confirms that the
        // saved CUSTOM sort is reflected.
        val filters = openFilters(sheet)
        settle { filters.binding!!.customRadio.isChecked }
        filters.binding!!.customOrderText.performClick()
        // Tapping the custom order text puts the sheet into reorder mode, and its header becomes
        // visible.
        settle { sheet.binding().customOrderHeaderLayout.visibility == View.VISIBLE }
        // The rows in the custom order come through the list's differ on a background thread; committed late, they
        // lay the list out again at the window's size, and the touch below (on this test's layout) would miss them.
        settle { sheet.labelsAdapter.currentList.let { rows -> rows.isNotEmpty() && rows.all { (it as PostLabelItem).isInCustomOrderMode } } }

        // A long press on the first row starts its drag; moved down past the second row and let go.
        val list = sheet.binding().labelsList
        // Called only to lay out the list at 1080 by 20000, so that getChildAt(0) has real bounds
        // for the touch coordinates.
        texts(list)
        val first = list.getChildAt(0)
        val x = first.width / 2f
        // The touch lands at the centre of the first row, in the list's own coordinates.
        val y = first.top + first.height / 2f
        val down = SystemClock.uptimeMillis()
        // Every event shares one downTime; idling the looper for one second after ACTION_DOWN lets
        // the long-press timeout pass, so the drag starts.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Eight moves of 0.2 row height each, so step 8 reaches y + 1.6 rows, past the second row;
        // event times run from down + 1020 to down + 1160 ms.
        for (step in 1..8) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000 + step * 20, MotionEvent.ACTION_MOVE, x, y + first.height * 0.2f * step, 0))
        }
        // Released at the same 1.6-row offset as the last move, at down + 1300 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 1300, MotionEvent.ACTION_UP, x, y + first.height * 1.6f, 0))
        settle { names(sheet) == listOf("Announcements", "Behind the scenes") }
        assertEquals(listOf("Announcements", "Behind the scenes"), names(sheet))

        // The save image sends the new order; the server's custom array is then expected to read 2
        // then 1.
        sheet.binding().saveCustomOrderImage.performClick()
        settle { configuration()["custom"].asJsonArray.map { it.asInt } == listOf(2, 1) }
        assertEquals(listOf(2, 1), configuration()["custom"].asJsonArray.map { it.asInt })
        // The label list fetched from the server with an empty body also comes back in the new
        // order.
        assertEquals(listOf("Announcements", "Behind the scenes"),
            JsonParser.parseString(post("v2/timeline/label/list", "{}")).asJsonObject["labels"].asJsonArray.map { it.asJsonObject["name"].asString })
    }

    /** The sort sheet from the labels sheet's sort icon, once it shows the sort it was opened with. */
    private fun openFilters(sheet: ViewPostLabelsFragment): PostLabelsFiltersBottomDialogFragment {
        // The sort icon adds the sort sheet as a child fragment of the labels sheet.
        sheet.binding().filterLabels.performClick()
        var filters: PostLabelsFiltersBottomDialogFragment? = null
        settle {
            // lastOrNull takes the newest sheet if an earlier one is still attached; the wait ends
            // only once some radio button in sortGroup is checked.
            filters = sheet.childFragmentManager.fragments.filterIsInstance<PostLabelsFiltersBottomDialogFragment>().lastOrNull()
            filters?.binding?.sortGroup?.checkedRadioButtonId.let { it != null && it != View.NO_ID }
        }
        return filters!!
    }

    /**
     * Drops every row text except the two label names, keeping the on-screen order.
     */
    private fun names(sheet: ViewPostLabelsFragment): List<String> =
        texts(sheet.binding().labelsList).filter { it == "Behind the scenes" || it == "Announcements" }

    /**
     * GETs the saved configuration with the test's token and returns its configuration object;
     * body!! fails the test on an empty response.
     */
    private fun configuration() = JsonParser.parseString(
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v2/timeline/label/configuration")
            .header("Authorization", "Bearer $token").build()).execute().body!!.string()
    ).asJsonObject["configuration"].asJsonObject

    /** Signed in, the Feed tab, "Studio day"'s details, then its row's labels; returns the sheet once its labels have come. */
    private fun openSheet(): ViewPostLabelsFragment {
        // The controller is kept so teardown can stop the activity.
        val screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { controller = it }
        val menu = screen.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        // A lambda, so each poll looks the list up again instead of holding a stale view.
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).contains("Studio day") }
        // viewShowing matches exact text in this file.
        viewShowing(feed()!!, "Studio day")!!.performClick()
        // fragments searches the nested child managers too, so details are found wherever they are
        // hosted.
        val details = { fragments(menu.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull() }
        // texts is called for its layout side effect, so that findViewHolderForAdapterPosition(0)
        // returns a bound holder.
        val row = { details()?.view?.findViewById<RecyclerView>(R.id.postDetailsList)?.also { texts(it) }?.findViewHolderForAdapterPosition(0) }
        settle { row() is PostViewHolder }
        // Position 0 is the post row; its labels layout opens the labels sheet.
        row()!!.itemView.findViewById<View>(R.id.labelsLayout)!!.performClick()
        var sheet: ViewPostLabelsFragment? = null
        settle {
            sheet = fragments(menu.supportFragmentManager).filterIsInstance<ViewPostLabelsFragment>().firstOrNull()
            // Announcements appearing among the rows shows the labels have loaded, not just that
            // the sheet exists.
            texts(sheet?.binding?.labelsList).contains("Announcements")
        }
        return sheet!!
    }

    /**
     * Throws a NullPointerException if the sheet's view binding is gone.
     */
    private fun ViewPostLabelsFragment.binding(): DialogLabelsBinding = binding!!

    /**
     * POSTs JSON to a path on the server and returns the raw body; the token header is added only
     * after signIn has set it.
     */
    private fun post(path: String, json: String): String =
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + path).apply { if (::token.isInitialized) header("Authorization", "Bearer $token") }
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()

    /**
     * Depth-first flattening, each fragment followed by everything under its child manager.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun viewShowing(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun texts(list: RecyclerView?): List<String> {
        if (list == null) return emptyList()
        // The list is measured exactly at 1080 by 20000 so that every row is bound as a child; at
        // the window's size only the visible rows would be.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val texts = ArrayList<String>()
        for (i in 0 until list.childCount) collect(list.getChildAt(i), texts)
        return texts
    }

    private fun collect(view: View, into: MutableList<String>) {
        // Hidden views, hidden subtrees and empty texts are skipped.
        if (view is TextView && view.visibility == View.VISIBLE && view.text.isNotEmpty()) into += view.text.toString()
        if (view is ViewGroup && view.visibility == View.VISIBLE) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /**
     * Polls done for up to 15 seconds of wall time. Each round sleeps 20 ms for background
     * threads, then advances the main looper by 100 ms; an exception thrown by done counts as
     * false. A timeout does not fail here: the final idle runs pending tasks, and the caller's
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
