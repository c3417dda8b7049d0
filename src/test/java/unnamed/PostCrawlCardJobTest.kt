/*
 * Drives MainMenuActivity under Robolectric against a local BackendServer. signIn starts the
 * server with one account, points the app at it through a system property, logs in over HTTP and
 * stores the returned token in the app's default preferences; stopBackend undoes both. The test
 * switches to the timeline tab, waits with settle until the feed shows the post, taps it, then
 * finds PostDetailsFragment by walking every nested fragment manager. It then checks the video
 * row's player container and the intent its card starts. The helpers texts, shown and collect
 * force a tall layout so rows are bound before their text is read.
 */
package unnamed

import android.content.Context
import android.content.Intent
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
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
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
 * A post's YouTube card in its details, opened from the Feed tab: "Welcome" links a YouTube video; its row shows the
 * video card (LFCrawlView) with the YouTube player set up in its container, and a tap on the card opens the video's
 * address (PostDetailsFragment.openTab).
 */
@RunWith(RobolectricTestRunner::class)
class PostCrawlCardJobTest {
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        // The account is added before start so the login call below can succeed; the property is
        // set before any activity is built and cleared in stopBackend.
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        // The login body is read as response.token; a missing field throws here and fails setup
        // rather than the test body.
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the token is on disk before MainMenuActivity is built
        // in the test.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aPostsYouTubeCardHoldsThePlayerAndOpensTheVideo() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        // Setting selectedItemId goes through the view's selection listener, the same path as
        // tapping the Feed tab.
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        // A lambda, not a value, because the list may not exist yet or may be replaced as
        // fragments change.
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).any { it.contains("Welcome") } }
        shown(feed()!!, "Welcome")!!.performClick()
        var details: PostDetailsFragment? = null
        val list = { details?.view?.findViewById<RecyclerView>(R.id.postDetailsList) }
        // details is reassigned on every poll because the fragment is added asynchronously; until
        // it has a view, list() is null, texts(null) is empty and the wait keeps going.
        settle {
            details = fragments(menu.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull()
            texts(list()).contains("youtube.com")
        }

        // The parent of the address text is what gets clicked as the card.
        val card = shown(list()!!, "youtube.com")!!.parent as View
        // The whole row is found separately as the list's direct child holding that text, because
        // the player container is looked up by id inside the row.
        val post = (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.first { shown(it, "youtube.com") != null }
        val container = post.findViewById<ViewGroup>(R.id.youtubePlayerContainer)!!
        assertTrue(container.getChildAt(0) is YouTubePlayerView)
        card.performClick()
        // Robolectric records started activities instead of launching them; this returns the
        // intent the card tap fired.
        val opened = shadowOf(menu).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.youtube.com/watch?v=studioTour1", opened.dataString)
        controller.pause().stop()
    }

    /**
     * Depth-first: each fragment is followed by everything in its child manager, so fragments
     * hosted inside another fragment are found too.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The shown text view with this text (a list laid out first). */
    private fun shown(view: View, text: String): View? {
        // Called only for its layout side effect, so rows are bound before the search; the
        // returned texts are discarded.
        if (view is RecyclerView) texts(view)
        // A hidden view ends the search of its whole subtree, so text inside a gone parent is
        // never matched.
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The texts of the list's shown views, laid out tall enough for all its rows. */
    private fun texts(list: RecyclerView?): List<String> {
        if (list == null) return emptyList()
        // An exact 1080 by 20000 spec makes the list tall enough to bind rows it would otherwise
        // leave off-screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val texts = ArrayList<String>()
        for (i in 0 until list.childCount) collect(list.getChildAt(i), texts)
        return texts
    }

    private fun collect(view: View, into: MutableList<String>) {
        // Texts in hidden subtrees are left out, so a row whose text is gone is treated as not
        // shown.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun settle(done: () -> Boolean) {
        // Polls for up to 15 s, sleeping 20 ms and draining the main looper each round; on timeout
        // it returns quietly and leaves the following assertion to fail.
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One more drain after the condition holds, so work posted by the last step has run before
        // the caller continues.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
