/*
 * Drives MainMenuActivity under Robolectric against a local BackendServer to check how one
 * comment's thread of replies opens, pages, closes, takes a new reply and shows an edited reply.
 * Each test signs in over HTTP in signIn, stores the token where the app reads it, then goes from
 * the Feed tab to the post's details by tapping views and waiting with settle. The helpers work
 * together: texts lays a RecyclerView out at 1080 by 20000 pixels so its rows exist as children,
 * shown uses that layout before it searches for a visible TextView, and settle runs the main
 * looper until a condition holds or time runs out.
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
import com.google.android.material.textfield.TextInputEditText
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
 * A comment's replies in a post's details, opened from the Feed tab: the comment's replies count opens its thread
 * (PostDetailsFragment loads the replies from the stand-in and lists them as reply rows under it, a page at a time),
 * the last reply's "Load more" brings the next page, and the count again closes the thread; a comment's Reply makes
 * the composer's next comment a reply, shown in its thread.
 */
@RunWith(RobolectricTestRunner::class)
class PostCommentRepliesJobTest {
    /**
     * Started anew in every signIn and stopped in stopBackend, so no two tests share server state.
     */
    private lateinit var backend: BackendServer

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        // The property carries this server's address and is cleared again in stopBackend.
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // Logs in straight over HTTP rather than through the app's screens; a missing
        // response.token field fails the test here, before any activity is built.
        val login = OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + "v2/auth/login")
                .post("""{"username":"creator@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        val token = JsonParser.parseString(login).asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // Writes the token into the app's default preferences file (package name plus
        // _preferences) with commit, which writes at once, so the token is stored before the
        // activity starts.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Cleared before the server stops so nothing later in this JVM is pointed at a closed
        // port.
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aCommentsRepliesOpenPageAndClose() {
        // setup() takes the activity through create, start and resume and makes it visible.
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        // The bottom navigation may not be inflated right after setup, so the test waits for it
        // before selecting the Feed tab.
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        // A lambda rather than a value, so each call looks the list up again in case the view was
        // replaced.
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).any { it.contains("Welcome") } }
        shown(feed()!!, "Welcome")!!.performClick()
        var details: PostDetailsFragment? = null
        val list = { details?.view?.findViewById<RecyclerView>(R.id.postDetailsList) }
        // details stays null until PostDetailsFragment is attached; list() then returns null,
        // which texts reads as an empty list, so the wait simply goes on.
        settle {
            details = fragments(menu.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull()
            texts(list()).contains("17 replies")
        }

        shown(list()!!, "17 replies")!!.performClick()
        // "Reply number 3" is the oldest reply of the first page, so seeing it means the whole
        // page is bound.
        settle { texts(list()).contains("Reply number 3") }
        val replies = { texts(list()).filter { it.startsWith("Reply number") } }
        // With 17 replies, the first page holds the newest 15, from 17 down to 3, newest first.
        assertEquals((17 downTo 3).map { "Reply number $it" }, replies())
        // Because texts laid the list out 20000 pixels tall, every bound row is a child here, so
        // this counts all of them.
        val replyRows = (0 until list()!!.childCount).map { list()!!.getChildViewHolder(list()!!.getChildAt(it)) }
        assertEquals(15, replyRows.count { it is CommentViewHolder })
        // The thread sits under its comment.
        val all = texts(list())
        assertTrue(all.indexOf("So glad to be here") < all.indexOf("Reply number 17"))

        // Load more sits on the last reply row; the next page brings the two left, 2 and 1, under
        // the first 15.
        shown(list()!!, "Load more")!!.performClick()
        settle { texts(list()).contains("Reply number 1") }
        assertEquals((17 downTo 1).map { "Reply number $it" }, replies())

        // The same count that opened the thread closes it.
        shown(list()!!, "17 replies")!!.performClick()
        // replies reads the list anew each pass, so this waits until no reply row is laid out.
        settle { replies().isEmpty() }
        assertFalse(texts(list()).any { it.startsWith("Reply number") })
        assertTrue(texts(list()).contains("So glad to be here"))
        controller.pause().stop()
    }

    @Test
    fun aCommentsReplyJoinsItsThread() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).any { it.contains("Welcome") } }
        shown(feed()!!, "Welcome")!!.performClick()
        var details: PostDetailsFragment? = null
        val list = { details?.view?.findViewById<RecyclerView>(R.id.postDetailsList) }
        settle {
            details = fragments(menu.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull()
            texts(list()).contains("Welcome back!")
        }
        // Picks the row that holds "Welcome back!" so the Reply tapped is that comment's own
        // button.
        val row = (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.first { shown(it, "Welcome back!") != null }
        row.findViewById<View>(R.id.replyComment)!!.performClick()
        details!!.requireView().findViewById<TextInputEditText>(R.id.commentInputInput)!!.setText("Thanks, Cleo")
        details!!.requireView().findViewById<View>(R.id.sendMessageButton)!!.performClick()
        settle { texts(list()).contains("Thanks, Cleo") }

        // Children come in layout order, top to bottom, so comment + 1 is the row just below the
        // comment.
        val rows = (0 until list()!!.childCount).map { list()!!.getChildAt(it) }
        val comment = rows.indexOfFirst { shown(it, "Welcome back!") != null }
        assertTrue(shown(rows[comment], "1 reply") != null)
        // The reply is the next row, a reply row.
        assertTrue(shown(rows[comment + 1], "Thanks, Cleo") != null)
        assertTrue(list()!!.getChildViewHolder(rows[comment + 1]) is CommentViewHolder)
        controller.pause().stop()
    }

    /** A reply edited by its writer while its thread is open: the socket's modify event changes the reply's row, and its comment stays. */
    @Test
    fun anEditedReplyShowsItsNewTextUnderItsComment() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).any { it.contains("Welcome") } }
        shown(feed()!!, "Welcome")!!.performClick()
        var details: PostDetailsFragment? = null
        val list = { details?.view?.findViewById<RecyclerView>(R.id.postDetailsList) }
        settle {
            details = fragments(menu.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull()
            texts(list()).contains("17 replies")
        }
        shown(list()!!, "17 replies")!!.performClick()
        settle { texts(list()).contains("Reply number 17") }

        // The test reads the fragment's view model directly, both for the displayed items and to
        // feed a socket event into its notification hub.
        val model = details!!.getViewModel()
        // Only items that carry a postComment are kept, so rows without one drop out.
        val rows = model.copyDisplayedItems().mapNotNull { it.postComment }
        val comment = rows.first { it.comment.comment == "So glad to be here" }.id
        // The reply's JSON is built with the app's Gson from GsonProvision rather than by hand,
        // and then only its comment text changes.
        val reply = GsonProvision.provideGson(null).toJsonTree(rows.first { it.comment.comment == "Reply number 17" }.comment).asJsonObject
        reply.addProperty("comment", "Reply number 17, edited")
        // The stand-in sends no last-seen time (the model's "never").
        reply["user"].asJsonObject.remove("online_activity_at")
        // foreign names the parent comment and object carries the modify action with the edited
        // reply; the user is a deep copy, so setting its uid to a-fan leaves the reply's own user
        // object unchanged.
        model.notificationHub.dispatch(SocketEvent("notifications_post",
            """{"foreign":{"type":"comment","uid":"$comment"},"object":{"type":"comment","action":"modify","comment":$reply},"user":${reply["user"].asJsonObject.deepCopy().apply { addProperty("uid", "a-fan") }}}"""))
        settle { texts(list()).contains("Reply number 17, edited") }

        val all = texts(list())
        // The check passes only when the comment's index is at least 0 and below the edited
        // reply's index; the list is the message on failure.
        assertTrue(all.toString(), all.indexOf("So glad to be here") in 0 until all.indexOf("Reply number 17, edited"))
        controller.pause().stop()
    }

    /**
     * Flattens depth first every fragment and the fragments in its child manager, so dialogs and
     * nested screens are found too.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The shown text view with this text (a list laid out first). */
    private fun shown(view: View, text: String): View? {
        // The result is dropped; the call only lays a RecyclerView out so its rows exist before
        // the search.
        if (view is RecyclerView) texts(view)
        // A hidden view is skipped along with everything inside it.
        if (view.visibility != View.VISIBLE) return null
        // Matching is by substring, so "Welcome" also finds a longer title that contains it.
        if (view is TextView && view.text.contains(text)) return view
        // Returns the first match in depth-first child order, or null when no visible TextView
        // holds the text.
        if (view is ViewGroup) for (i in 0 until view.childCount) shown(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The texts of the list's shown views, laid out tall enough for all its rows. */
    private fun texts(list: RecyclerView?): List<String> {
        if (list == null) return emptyList()
        // The exact 20000-pixel height lets the list bind more rows than a screen holds, so these
        // short lists have no row left out of layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val texts = ArrayList<String>()
        // Texts come in child order, top to bottom; collect leaves out hidden views.
        for (i in 0 until list.childCount) collect(list.getChildAt(i), texts)
        return texts
    }

    private fun collect(view: View, into: MutableList<String>) {
        // A view that is not VISIBLE adds nothing, and neither do its children.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun settle(done: () -> Boolean) {
        // At the deadline settle returns without failing; the assertion that follows reports any
        // failure.
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            // The sleep gives background network threads time to answer, and idle then runs
            // whatever they posted to the main looper.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One more idle runs the tasks posted by the step that made done() true.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
