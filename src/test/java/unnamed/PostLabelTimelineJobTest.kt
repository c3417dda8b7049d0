/*
 * Checks that tapping a label's row on the labels screen opens that label's timeline with only its
 * own posts. signIn starts a local BackendServer, logs in with a direct OkHttp call and stores the
 * token in the app's default preferences before the single test builds MainMenuActivity. The test
 * goes from the bottom navigation to the Feed tab, its "Post labels" tile, then the "Behind the
 * scenes" row, waiting at each step with settle and reading each screen through texts.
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
 * A label's timeline, as a signed-in creator opens it: the Feed tab's "Post labels" tile, then a tap on the label's
 * row (PostLabelViewHolder's ActionClickListener, kind 11) opens PostTimelineFragment with that label's posts only.
 */
@RunWith(RobolectricTestRunner::class)
class PostLabelTimelineJobTest {
    /**
     * A new server per test, so every run starts from the same labels and posts.
     */
    private lateinit var backend: BackendServer
    /**
     * Assigned when the test builds the activity, so stopBackend can pause and stop it; null if
     * setup failed first.
     */
    private var controller: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // Published before the activity exists and cleared in stopBackend.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // The login request carries no Authorization header; the token from response.token is what
        // gets stored below.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // The default preferences file, written with commit so the token is stored before the
        // activity reads it.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The UI is shut down and the looper drained before the server stops.
        controller?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aTappedLabelShowsItsPosts() {
        val screen = Robolectric.buildActivity(MainMenuActivity::class.java).setup().also { controller = it }
        val menu = screen.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).contains("Post labels") }
        // The tile's text view may not take clicks; clickable finds its clickable ancestor.
        clickable(viewShowing(feed()!!, "Post labels")!!).performClick()
        var labels: PostLabelsFragment? = null
        val labelsList = { (labels?.binding as FragmentPostLabelsBinding?)?.labelsRecyclerView }
        settle {
            // fragments walks child managers too, since the labels screen need not be a top-level
            // fragment.
            labels = fragments(menu.supportFragmentManager).filterIsInstance<PostLabelsFragment>().firstOrNull()
            texts(labelsList()).contains("Behind the scenes")
        }

        // A tap on the row itself, through whichever clickable ancestor holds the label's name.
        clickable(viewShowing(labelsList()!!, "Behind the scenes")!!).performClick()
        var timeline: PostTimelineFragment? = null
        val posts = { (timeline?.binding as FragmentTimelineBinding?)?.timelineFeedList }
        settle {
            timeline = fragments(menu.supportFragmentManager).filterIsInstance<PostTimelineFragment>().firstOrNull()
            // The header joins name and post count, "Behind the scenes (1)", and the label's
            // single post must show with it.
            texts(posts()).containsAll(listOf("Behind the scenes (1)", "Studio day"))
        }

        // The collected texts serve as the failure message.
        assertTrue(texts(posts()).toString(), texts(posts()).containsAll(listOf("Behind the scenes (1)", "Studio day")))
        // The other label's post stays off this label's timeline.
        assertFalse(texts(posts()).contains("Welcome"))
    }

    /**
     * Climbs parents until a clickable view, or returns the topmost view when none is clickable.
     */
    private fun clickable(view: View): View {
        var v = view
        while (!v.isClickable && v.parent is View) v = v.parent as View
        return v
    }

    /**
     * Flattens the fragment tree depth-first, each parent before its children.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * First TextView, depth-first, whose text equals text exactly.
     */
    private fun viewShowing(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Forces an exact 1080 by 20000 pixel layout so all rows bind, then gathers their visible
     * texts in row order; null gives an empty list.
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
     * Only visible TextViews with text are kept, and a hidden group's children are skipped.
     */
    private fun collect(view: View, into: MutableList<String>) {
        if (view is TextView && view.visibility == View.VISIBLE && view.text.isNotEmpty()) into += view.text.toString()
        if (view is ViewGroup && view.visibility == View.VISIBLE) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /**
     * Polls done for up to 15000 ms of wall time, counting a throw as false; each round gives real
     * threads 20 ms and advances the main looper 100 ms. A timeout returns quietly, leaving the
     * following assertion to fail.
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
