/*
 * Checks that four lists load their next page at the list's end, under Robolectric against a local
 * BackendServer: a post's comments, a comment's reactions, a post's sales, and the feed. Each test
 * opens a screen through MainMenuActivity and waits for the first page in both the view model and
 * the laid-out rows. It then jumps the RecyclerView to its last position and waits for the full
 * total. The final asserts check that no rows repeat and that the paging key is spent: null, or -1
 * for sales. signIn stores a login token in the default preferences before any activity is built,
 * and settle drives the paused main looper during every wait.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.junit.Assert.assertNull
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
 * A post's lists page as they are scrolled to their end (PagingScrollListener): post details' comments (kind 19)
 * ask for the older page, a comment's reactions sheet (kind 14) for the next page token, a post's sales sheet
 * (kind 15) for the next page, the feed itself (kind 18) for its next page token; the rows of the next page follow,
 * and after the last page no further one is asked for.
 */
@RunWith(RobolectricTestRunner::class)
class PostListsPagingJobTest {
    /**
     * Started for each test with one account and stopped in stopBackend.
     */
    private lateinit var backend: BackendServer
    /**
     * Set by openFeed so teardown can stop the activity; null-safe when no activity was built.
     */
    private var controller: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // The login uses its own client without an Authorization header; the token is nested under
        // response.token.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit stores the token synchronously; backendPost reads it back from this same key.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The activity is stopped and the looper drained before the property is cleared and the
        // server stopped.
        controller?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun postDetailsLoadTheOlderCommentsAtTheListsEnd() {
        val details = openDetails()
        // Recomputed from the view model's current items on each call; comment rows are the items
        // that carry a postComment.
        val comments = { details.viewModel.displayedItems.value.orEmpty().mapNotNull { it.postComment?.comment?.comment } }
        val list = details.requireView().findViewById<RecyclerView>(R.id.postDetailsList)!!
        // The first page holds 15 comments, as openDetails waits for; the older page brings the
        // total to 17.
        scrollToEnd(list)
        settle { comments().size == 17 }

        // 17 distinct texts show the older page was added without repeating rows.
        assertEquals(comments().toString(), 17, comments().distinct().size)
        assertTrue(comments().toString(), comments().containsAll(listOf("So glad to be here", "Hello from fan 18")))
        // A null previous page key means no older page is left to ask for.
        assertNull(details.viewModel.previousPageKey)
    }

    @Test
    fun aCommentsReactionsLoadTheirNextPageAtTheListsEnd() {
        val details = openDetails()
        val comment = details.viewModel.displayedItems.value!!.mapNotNull { it.postComment?.comment }.first { it.comment == "Welcome back!" }
        // The comment's reactions tapped (the comment row hands them to post details' callbacks).
        details.onReactionClicked(comment.reactions, comment.id)
        var sheet: PostReactionsBottomSheet? = null
        val list = { sheet?.view?.findViewById<RecyclerView>(R.id.reactionsList) }
        settle {
            // The sheet is looked up in the details fragment's parent manager, where the reactions
            // callback shows it.
            sheet = details.parentFragmentManager.fragments.filterIsInstance<PostReactionsBottomSheet>().firstOrNull()
            // Its rows too: scrolled before the list holds them, nothing would page.
            (sheet?.viewModel?.reactions?.value?.size ?: 0) >= 15 && rowTexts(list()!!).size >= 15
        }

        scrollToEnd(list()!!)
        // Both the view model and the rendered rows must reach 17, since the rows can lag behind
        // the data.
        settle { sheet!!.viewModel.reactions.value!!.size == 17 && rowTexts(list()!!).distinct().size == 17 }

        val names = rowTexts(list()!!)
        assertEquals(names.toString(), 17, names.distinct().size)
        assertTrue(names.toString(), names.containsAll(listOf("Ada Fan", "Fan 16", "Fan 18")))
        // A null nextCursor marks the last reactions page.
        assertNull(sheet!!.viewModel.nextCursor)
    }

    @Test
    fun aPostsSalesLoadTheirNextPageAtTheListsEnd() {
        val timeline = openFeed()
        val post = timeline.viewModel.feedItems.value!!.mapNotNull { it.timeline }.first { it.title == "Studio day" }
        // onPostReport opens the post's sales sheet as a child of the timeline fragment.
        timeline.onPostReport(post)
        var sheet: PostSalesDialogFragment? = null
        val list = { sheet?.view?.findViewById<RecyclerView>(R.id.salesList) }
        settle {
            sheet = timeline.childFragmentManager.fragments.filterIsInstance<PostSalesDialogFragment>().firstOrNull()
            (sheet?.viewModel?.sales?.value?.size ?: 0) >= 10 && rowTexts(list()!!).size >= 10
        }

        scrollToEnd(list()!!)
        // 18 sales after the second page; unlike reactions, this test does not check that they are
        // distinct.
        settle { sheet!!.viewModel.sales.value!!.size == 18 && rowTexts(list()!!).size == 18 }

        val rows = rowTexts(list()!!)
        assertTrue(rows.toString(), rows.containsAll(listOf("Ada Fan · purchase · $4.99", "Fan 18 · purchase · $4.99")))
        // page is -1 once the last sales page has been read.
        assertEquals(-1, sheet!!.viewModel.page)
    }

    @Test
    fun theFeedLoadsItsNextPageAtTheListsEnd() {
        // Three new posts: with the three there were, the feed runs to a second page (five posts a page).
        for (i in 1..3) backendPost("v1/post/create-post", """{"title":"New post $i","content":"Made today."}""")
        val timeline = openFeed()
        val posts = { timeline.viewModel.feedItems.value.orEmpty().mapNotNull { it.timeline?.title } }
        // hasLoaded false means no load is in progress; five posts is one full page, which does
        // not yet include Studio day.
        settle { !timeline.hasLoaded && posts().size == 5 }
        assertTrue(posts().toString(), posts().none { it == "Studio day" })
        val feed = timeline.requireView().findViewById<RecyclerView>(R.id.timelineFeedList)!!

        scrollToEnd(feed)
        // The second page adds one post, so the feed reaches 6 only after the scroll.
        settle { posts().size == 6 && !timeline.hasLoaded }

        assertEquals(6, posts().distinct().size)
        // Studio day is the one post on the second page, so it comes last.
        assertEquals("Studio day", posts().last())
        assertTrue(rowTexts(feed).toString(), rowTexts(feed).any { it.contains("Studio day") })
        assertNull(timeline.viewModel.pendingPostId)
    }

    private fun openFeed(): TimelineFragment {
        // The controller is kept for teardown.
        val menu = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { controller = it }.get()
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        var timeline: TimelineFragment? = null
        settle {
            timeline = fragments(menu.supportFragmentManager).filterIsInstance<TimelineFragment>().firstOrNull()
            // The Welcome post among the feed items shows that the first page has arrived.
            timeline?.viewModel?.feedItems?.value.orEmpty().any { it.timeline?.title == "Welcome" }
        }
        return timeline!!
    }

    /** The Welcome post tapped in the feed: its details with the first page of its comments (15). */
    private fun openDetails(): PostDetailsFragment {
        val timeline = openFeed()
        val feed = timeline.requireView().findViewById<RecyclerView>(R.id.timelineFeedList)!!
        settle { rowTexts(feed).any { it.contains("Welcome") } }
        // In this file viewShowing matches any TextView whose text contains the title.
        viewShowing(feed, "Welcome")!!.performClick()
        var details: PostDetailsFragment? = null
        settle {
            details = fragments(timeline.requireActivity().supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull()
            // Waits both for the view, which the tests reach through requireView, and for the
            // 15-comment first page.
            details?.view != null && details!!.viewModel.displayedItems.value.orEmpty().count { it.postComment != null } >= 15
        }
        return details!!
    }

    private fun backendPost(path: String, json: String) {
        val app = RuntimeEnvironment.getApplication()
        // The token is read back from preferences, because this class keeps no token field.
        val token = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).getString(".accessToken.key", null)
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer $token")
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }

    private fun scrollToEnd(list: RecyclerView) {
        // Jumps straight to the last adapter position; the idle runs the layout and scroll
        // callbacks, which ask for the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun viewShowing(view: View, text: String): View? {
        if (view is TextView && view.text.toString().contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun rowTexts(list: RecyclerView): List<String> {
        // The list is measured exactly at 1080 by 20000, so every row is bound and read, not just
        // those in a window-sized view.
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
     * Polls done for up to 15 seconds, sleeping 20 ms and advancing the looper by 100 ms each
     * round; exceptions count as false. A timeout does not fail here, so the caller's assertion
     * reports it.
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
