/*
 * Checks that a post with comments turned off shows no composer, both in the comments sheet and in
 * the full details screen. Both tests sign in via signIn, open the Feed tab of MainMenuActivity
 * and wait for "Quiet evening", a post that neither test creates. The first test taps it to open
 * the comments sheet; the second first files it under label id 1 through call, then reaches it via
 * Post labels, Behind the scenes and that label's timeline, which opens the details in full. texts
 * lays a list out tall before reading it, viewShowing only searches, clickable climbs to the view
 * that takes the tap, and settle runs the main looper between checks.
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
 * A post whose comments are turned off, as a signed-in creator opens it from the Feed tab: the stand-in's audio post
 * "Quiet evening" opens its comments sheet (PostCommentsDialogFragment), whose comments answer says they are disabled:
 * the sheet lists the comments-off row (PostDetailsAdapter type 7, CommentsDisabledItemViewHolder) and hides its composer;
 * opened in full (PostDetailsFragment, from a post label's timeline), the post shows no composer either.
 */
@RunWith(RobolectricTestRunner::class)
class PostCommentsDisabledJobTest {
    private lateinit var backend: BackendServer
    /**
     * Kept after login for the Authorization header that call sends.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // The login answer must hold response.token, or the test fails here, before any activity
        // is built.
        token = JsonParser.parseString(
            OkHttpClient().newCall(
                Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                    .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build()
            ).execute().body!!.string()
        ).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit writes at once, so the token is stored before the activity reads it.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aPostWithCommentsOffShowsTheirRowAndNoComposer() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).any { it.contains("Quiet evening") } }

        viewShowing(feed()!!, "Quiet evening")!!.performClick()
        // Read from resources, so the check follows the app's own wording for the test's locale.
        val turnedOff = menu.getString(R.string.comments_turned_off)
        var sheet: PostCommentsDialogFragment? = null
        val list = { sheet?.view?.findViewById<RecyclerView>(R.id.commentsList) }
        settle {
            sheet = fragments(menu.supportFragmentManager).filterIsInstance<PostCommentsDialogFragment>().firstOrNull()
            // sheet stays null until the sheet is attached, and texts(null) is empty, so the wait
            // goes on until then.
            texts(list()).contains(turnedOff)
        }

        assertTrue(texts(list()).toString(), texts(list()).contains(turnedOff))
        // At least one bound row must have been made as a CommentsDisabledItemViewHolder.
        assertTrue((0 until list()!!.childCount).any { list()!!.getChildViewHolder(list()!!.getChildAt(it)) is CommentsDisabledItemViewHolder })
        // GONE, not merely INVISIBLE: the composer takes no space in the sheet.
        assertEquals(View.GONE, sheet!!.requireView().findViewById<View>(R.id.postCommentComposer)!!.visibility)
        controller.pause().stop()
    }

    @Test
    fun aPostWithCommentsOffOpenedInFullHasNoComposer() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).any { it.contains("Quiet evening") } }
        // The post's uid is found by its title in the timeline answer.
        val quiet = JsonParser.parseString(call("v1/timeline", "{}")).asJsonObject["timeline"].asJsonArray
            .map { it.asJsonObject }.first { it["title"].asString == "Quiet evening" }["uid"].asString
        // Adds the post to the label with id "1"; later steps expect it in the timeline of the
        // label shown as "Behind the scenes".
        call("v2/timeline/label/add-to-post", """{"id":"1","post_uids":["$quiet"]}""")

        // Post labels, "Behind the scenes", then the post in that label's timeline (PostTimelineFragment's row tap).
        texts(feed())
        // The texts call just above lays the feed out, since viewShowing does not; the tap goes to
        // the nearest clickable parent of the text.
        clickable(viewShowing(feed()!!, "Post labels")!!).performClick()
        var labels: PostLabelsFragment? = null
        // The fragment's binding is cast to its generated type; the whole value is null until the
        // fragment is found.
        val labelList = { (labels?.binding as FragmentPostLabelsBinding?)?.labelsRecyclerView }
        settle {
            labels = fragments(menu.supportFragmentManager).filterIsInstance<PostLabelsFragment>().firstOrNull()
            texts(labelList()).contains("Behind the scenes")
        }
        clickable(viewShowing(labelList()!!, "Behind the scenes")!!).performClick()
        var posts: RecyclerView? = null
        settle {
            // The same cast for the label's timeline; texts on a null list is empty, so the wait
            // continues.
            posts = (fragments(menu.supportFragmentManager).filterIsInstance<PostTimelineFragment>().firstOrNull()
                ?.binding as FragmentTimelineBinding?)?.timelineFeedList
            texts(posts).any { it.contains("Quiet evening") }
        }
        clickable(viewShowing(posts!!, "Quiet evening")!!).performClick()
        var details: PostDetailsFragment? = null
        settle {
            details = fragments(menu.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull()
            // also { texts(it) } lays the list out, so a holder at adapter position 0 means the
            // details have bound their first row before the composer is checked.
            details?.view?.findViewById<RecyclerView>(R.id.postDetailsList)?.also { texts(it) }?.findViewHolderForAdapterPosition(0) != null
        }

        assertEquals(View.GONE, details!!.requireView().findViewById<View>(R.id.postCommentComposer)!!.visibility)
        controller.pause().stop()
    }

    /**
     * Always sends the token, so it works only after signIn has set it.
     */
    private fun call(path: String, json: String): String =
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + path).header("Authorization", "Bearer $token")
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()

    /**
     * Climbs from the found text to the nearest clickable parent; when none is clickable it
     * returns the topmost View.
     */
    private fun clickable(view: View): View {
        var v = view
        // The top view's parent is not a View, which ends the climb.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        return v
    }

    /**
     * Flattens depth first every fragment and its child fragments.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * No visibility check and a substring match; returns the first hit in depth-first order.
     */
    private fun viewShowing(view: View, text: String): View? {
        if (view is TextView && view.text.toString().contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun texts(list: RecyclerView?): List<String> {
        if (list == null) return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        // 20000 pixels tall so the list binds every row these short lists hold.
        list.layout(0, 0, 1080, 20000)
        val texts = ArrayList<String>()
        for (i in 0 until list.childCount) collect(list.getChildAt(i), texts)
        return texts
    }

    /**
     * Unlike the visibility-aware version elsewhere, this collects hidden TextViews too.
     */
    private fun collect(view: View, into: MutableList<String>) {
        if (view is TextView) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun settle(done: () -> Boolean) {
        // settle returns without failing at the 15-second deadline; the assertions after it report
        // the failure.
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            // The sleep lets network threads answer; idle then runs what they posted.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
