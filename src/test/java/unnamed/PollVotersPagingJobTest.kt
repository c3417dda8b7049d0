/*
 * Signs in against a local backend server, opens the timeline in MainMenuActivity and taps a poll
 * option of the "Welcome" post to open its voters sheet. The test waits for the first page of
 * voters, scrolls the list to its end and waits for the next page to bring the total to 18. Rows
 * are then laid out in full and their visible texts collected to check that the names are distinct
 * and that the later pages arrived. @After stops the activity, idles the looper, clears the
 * backend property and stops the server, in that order.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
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
 * A poll option's voters sheet pages: PollVotersDialogFragment shows the stand-in's first page of voters (15), and
 * the list scrolled to its end asks for the next page (PagingScrollListener kind 13), whose voters follow; after the
 * last page no further page is asked for.
 */
@RunWith(RobolectricTestRunner::class)
class PollVotersPagingJobTest {
    /**
     * Created and started fresh in each signIn, so no data carries over from another test.
     */
    private lateinit var backend: BackendServer
    private var controller: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Routes the app's requests to this server through the "loyalfans.backend.url" property;
        // @After clears it.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // The token is committed to the default preferences file synchronously, before the
        // activity is built.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        controller?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun theVotersListLoadsItsNextPageAtItsEnd() {
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { controller = it }.get()
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        // Selecting the timeline tab creates TimelineFragment as a child of one of the activity's
        // fragments.
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        var timeline: TimelineFragment? = null
        // Searches every top-level fragment's children and waits until the feed holds the
        // "Welcome" post.
        settle {
            timeline = menu.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<TimelineFragment>().firstOrNull()
            timeline?.viewModel?.feedItems?.value.orEmpty().any { it.timeline?.title == "Welcome" }
        }
        val post = timeline!!.viewModel.feedItems.value!!.mapNotNull { it.timeline }.first { it.title == "Welcome" }

        // A post's poll option tapped (the post row's poll hands it to the feed's callbacks).
        timeline!!.onPollOptionClick(PostPollOption("option-2", 18, "No", false), post.id)
        var sheet: PollVotersDialogFragment? = null
        // A lambda so each call reads the current sheet, which stays null until the settle below
        // finds it.
        val list = { sheet?.view?.findViewById<RecyclerView>(R.id.votersList) }
        // The first page has arrived once the adapter holds at least 15 voters.
        settle {
            sheet = timeline!!.childFragmentManager.fragments.filterIsInstance<PollVotersDialogFragment>().firstOrNull()
            (list()?.adapter?.itemCount ?: 0) >= 15
        }
        // The sheet opens fully (DialogShowListener kind 6).
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, (sheet!!.dialog as BottomSheetDialog).behavior.state)

        // Scrolled to its end, the list asks for the next page.
        list()!!.scrollToPosition(list()!!.adapter!!.itemCount - 1)
        // The next page raises the count to 18, the full set of voters expected for this option.
        settle { list()!!.adapter!!.itemCount == 18 }

        val names = rowTexts(list()!!)
        // All 18 collected names must be distinct, so no page was added twice. The list itself is
        // the failure message.
        assertEquals(names.toString(), 18, names.distinct().size)
        assertTrue(names.toString(), names.containsAll(listOf("Ada Fan", "Fan 15", "Fan 16", "Fan 18")))
        // The last page leaves no next one to ask for.
        assertEquals(-1, sheet!!.viewModel.page)
    }

    /**
     * Measures and lays out the list at 1080 by 20000 px, so all 18 rows are bound as children
     * before their texts are read.
     */
    private fun rowTexts(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val texts = ArrayList<String>()
        for (i in 0 until list.childCount) collect(list.getChildAt(i), texts)
        return texts
    }

    /**
     * Walks the view tree depth-first, keeping visible, non-empty TextView texts and skipping
     * hidden branches.
     */
    private fun collect(view: View, into: MutableList<String>) {
        if (view is TextView && view.visibility == View.VISIBLE && view.text.isNotEmpty()) into += view.text.toString()
        if (view is ViewGroup && view.visibility == View.VISIBLE) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /**
     * Checks done first, then sleeps 20 ms and advances the looper 100 ms per round for up to 15
     * s. A final idle runs whatever is still queued, even when the wait timed out.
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
