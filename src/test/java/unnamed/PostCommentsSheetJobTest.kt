/*
 * Checks the comments sheet that an audio post opens from the Feed tab: listing comments and
 * adding one, showing an edited reply sent by a socket event, paging older comments and a failed
 * first page. Each test puts its data on a new BackendServer through post (an audio upload, a post
 * that uses it, then comments added by the post's uid) before it builds MainMenuActivity, so the
 * sheet's first load already sees that data. The sheet is found by walking fragment managers with
 * fragments; its list is read through texts after a tall layout, and its view model is read with
 * getDetails or fed through notificationCenter. settle runs the main looper between checks.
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/**
 * An audio post's comments, as a signed-in creator opens them from the Feed tab: a tap on the post opens its
 * comments sheet (PostCommentsDialogFragment), which lists the post's comments from the stand-in; a comment sent
 * from its composer is added on the stand-in and shown on top of the sheet's list; the list's end asks for the older page.
 */
@RunWith(RobolectricTestRunner::class)
class PostCommentsSheetJobTest {
    private lateinit var backend: BackendServer
    /**
     * Stays uninitialized for the login call; post sends it as a Bearer header only once set.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // The login answer must hold response.token, or the test fails here.
        token = JsonParser.parseString(post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun anAudioPostsSheetListsItsCommentsAndTakesANewOne() {
        // The upload's filename becomes the audio field of the post created next.
        val audio = JsonParser.parseString(post("v1/upload/audio", "{}")).asJsonObject["filename"].asString
        post("v1/post/create-post", """{"title":"Voice note","content":"Listen to this","audio":"$audio"}""")
        // The post's uid is found by its title in the timeline answer and used to add comments to
        // it.
        val voiceNote = JsonParser.parseString(post("v1/timeline", "{}")).asJsonObject["timeline"].asJsonArray
            .map { it.asJsonObject }.first { it["title"].asString == "Voice note" }["uid"].asString
        post("v1/comments/add-comment", """{"uid":"$voiceNote","comment":"Great sound"}""")

        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        // The feed is laid out on every pass until the post's title shows.
        settle { texts(feed()).any { it.contains("Voice note") } }

        viewShowing(feed()!!, "Voice note")!!.performClick()
        var sheet: PostCommentsDialogFragment? = null
        val list = { sheet?.view?.findViewById<RecyclerView>(R.id.commentsList) }
        // sheet stays null until the sheet is attached; texts(null) is empty, so the wait goes on
        // until then.
        settle {
            sheet = fragments(menu.supportFragmentManager).filterIsInstance<PostCommentsDialogFragment>().firstOrNull()
            texts(list()).contains("Great sound")
        }
        assertTrue(texts(list()).toString(), texts(list()).contains("Great sound"))

        // Filling the composer and tapping send is the same path a user takes.
        sheet!!.requireView().findViewById<TextInputEditText>(R.id.commentInputInput)!!.setText("Thanks for listening")
        sheet!!.requireView().findViewById<View>(R.id.sendMessageButton)!!.performClick()
        settle { texts(list()).contains("Thanks for listening") }

        // The new comment and the earlier one are both listed.
        assertTrue(texts(list()).toString(), texts(list()).containsAll(listOf("Thanks for listening", "Great sound")))
        // Reads the post's comments straight from the server, so the check covers the saved
        // comment and not only what the sheet shows.
        val onServer = post("v1/comments", """{"uid":"$voiceNote"}""")
        assertTrue(onServer, onServer.contains("Thanks for listening"))
        controller.pause().stop()
    }

    /** A reply edited by its writer while its thread is open: the socket's modify event changes the reply's row, and its comment stays. */
    @Test
    fun anEditedReplyShowsItsNewTextUnderItsComment() {
        val audio = JsonParser.parseString(post("v1/upload/audio", "{}")).asJsonObject["filename"].asString
        post("v1/post/create-post", """{"title":"Voice note","content":"Listen to this","audio":"$audio"}""")
        val voiceNote = JsonParser.parseString(post("v1/timeline", "{}")).asJsonObject["timeline"].asJsonArray
            .map { it.asJsonObject }.first { it["title"].asString == "Voice note" }["uid"].asString
        // The comment's uid is used as the uid of the next add-comment, which makes "Agreed" a
        // reply to it.
        val comment = JsonParser.parseString(post("v1/comments/add-comment", """{"uid":"$voiceNote","comment":"Great sound"}"""))
            .asJsonObject["comment"].asJsonObject["uid"].asString
        // The reply's JSON object is kept so the test can change it and send it back as an event.
        val reply = JsonParser.parseString(post("v1/comments/add-comment", """{"uid":"$comment","comment":"Agreed"}"""))
            .asJsonObject["comment"].asJsonObject

        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).any { it.contains("Voice note") } }
        viewShowing(feed()!!, "Voice note")!!.performClick()
        var sheet: PostCommentsDialogFragment? = null
        val list = { sheet?.view?.findViewById<RecyclerView>(R.id.commentsList) }
        settle {
            sheet = fragments(menu.supportFragmentManager).filterIsInstance<PostCommentsDialogFragment>().firstOrNull()
            // The "1 reply" count shows once the comment is bound with its reply.
            texts(list()).contains("1 reply")
        }
        viewShowing(list()!!, "1 reply")!!.performClick()
        settle { texts(list()).contains("Agreed") }

        // Changes the kept JsonObject in place; only its comment text differs from what the server
        // holds.
        reply.addProperty("comment", "Agreed, a great mix")
        // String templates are rendered left to right, so $reply becomes text before apply sets
        // the user's uid to a-fan; only the top-level user carries the new uid.
        sheet!!.viewModel.notificationCenter.dispatch(SocketEvent("notifications_post",
            """{"foreign":{"type":"comment","uid":"$comment"},"object":{"type":"comment","action":"modify","comment":$reply},"user":${reply["user"].asJsonObject.apply { addProperty("uid", "a-fan") }}}"""))
        settle { texts(list()).contains("Agreed, a great mix") }

        // The filter keeps texts that start with "Great" or "Agreed"; exactly two in this order
        // means the reply sits under its comment and the old "Agreed" text is gone.
        assertEquals(listOf("Great sound", "Agreed, a great mix"), texts(list()).filter { it.startsWith("Great") || it.startsWith("Agreed") })
        controller.pause().stop()
    }

    /** With 17 comments, the sheet shows the newest 15 and asks for the older page at its list's end (PagingScrollListener kind 3). */
    @Test
    fun theSheetLoadsTheOlderCommentsAtTheListsEnd() {
        val audio = JsonParser.parseString(post("v1/upload/audio", "{}")).asJsonObject["filename"].asString
        post("v1/post/create-post", """{"title":"Voice note","content":"Listen to this","audio":"$audio"}""")
        val voiceNote = JsonParser.parseString(post("v1/timeline", "{}")).asJsonObject["timeline"].asJsonArray
            .map { it.asJsonObject }.first { it["title"].asString == "Voice note" }["uid"].asString
        // Added in the order 1 to 17; the list is newest first, so the first page of 15 runs from
        // 17 down to 3.
        for (i in 1..17) post("v1/comments/add-comment", """{"uid":"$voiceNote","comment":"Note $i"}""")

        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).any { it.contains("Voice note") } }
        viewShowing(feed()!!, "Voice note")!!.performClick()
        var sheet: PostCommentsDialogFragment? = null
        val list = { sheet?.view?.findViewById<RecyclerView>(R.id.commentsList) }
        // Reads comment texts from the view model, not from views, so the count does not depend on
        // which rows are laid out.
        val comments = { sheet!!.viewModel.getDetails().mapNotNull { it.postComment?.comment?.comment } }
        settle {
            sheet = fragments(menu.supportFragmentManager).filterIsInstance<PostCommentsDialogFragment>().firstOrNull()
            // The first page is fully in: 15 comments in the model and its oldest, "Note 3", laid
            // out.
            sheet?.view != null && comments().size == 15 && texts(list()).contains("Note 3")
        }

        // Scrolling to the last adapter position reaches the list's end, which asks for the older
        // page.
        list()!!.scrollToPosition(list()!!.adapter!!.itemCount - 1)
        settle { comments().size == 17 }

        // All 17, newest first, after the older page of two is added.
        assertEquals(comments().toString(), (17 downTo 1).map { "Note $it" }, comments())
        controller.pause().stop()
    }

    /** A post gone from the backend: the sheet's first page fails, so its loading row goes and the failure shows briefly. */
    @Test
    fun aFailedFirstPageEndsTheLoadingRowAndSaysSo() {
        val audio = JsonParser.parseString(post("v1/upload/audio", "{}")).asJsonObject["filename"].asString
        post("v1/post/create-post", """{"title":"Voice note","content":"Listen to this","audio":"$audio"}""")
        val voiceNote = JsonParser.parseString(post("v1/timeline", "{}")).asJsonObject["timeline"].asJsonArray
            .map { it.asJsonObject }.first { it["title"].asString == "Voice note" }["uid"].asString

        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).any { it.contains("Voice note") } }
        // Deleted after the feed shows it, so the row can still be tapped while the server no
        // longer has the post.
        post("v1/post/delete-post", """{"uid":"$voiceNote"}""")
        viewShowing(feed()!!, "Voice note")!!.performClick()
        var sheet: PostCommentsDialogFragment? = null
        settle {
            sheet = fragments(menu.supportFragmentManager).filterIsInstance<PostCommentsDialogFragment>().firstOrNull()
            // Waits for the sheet's view and for any toast at all.
            sheet?.view != null && ShadowToast.getTextOfLatestToast() != null
        }

        // The exact text checked is the app's wording in the test's default locale.
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast())
        // No item may still report isCommentsLoading after the failure.
        assertTrue(sheet!!.viewModel.getDetails().none { it.isCommentsLoading() })
        controller.pause().stop()
    }

    /**
     * Each call builds a new OkHttpClient and blocks for the answer; body!! fails the test on an
     * empty answer.
     */
    private fun post(path: String, json: String): String =
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + path).apply { if (::token.isInitialized) header("Authorization", "Bearer $token") }
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()

    /**
     * Flattens depth first every fragment and its child fragments, so the sheet is found wherever
     * it is hosted.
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
        // 20000 pixels tall so the list binds all rows up to that height, such as the first page
        // of 15 comments here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val texts = ArrayList<String>()
        for (i in 0 until list.childCount) collect(list.getChildAt(i), texts)
        return texts
    }

    /**
     * Collects every TextView, hidden ones included, in depth-first order.
     */
    private fun collect(view: View, into: MutableList<String>) {
        if (view is TextView) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun settle(done: () -> Boolean) {
        // At the 15-second deadline settle returns without failing, and the assertions after it
        // report any failure.
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            // The sleep lets network threads answer; idle then runs what they posted to the main
            // looper.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One more idle runs the tasks posted by the step that made done() true.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
