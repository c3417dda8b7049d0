/*
 * Exercises the post details screen end to end. Each test starts a local BackendServer, signs in
 * over HTTP, stores the token, builds MainMenuActivity, opens the Feed tab and taps a post, then
 * waits for PostDetailsFragment and its list. Results are checked on screen through texts and
 * viewShowing and, where possible, on the server through post, which calls the same backend with
 * the stored bearer token. settle is the only wait: every step that depends on a server reply or a
 * fragment transaction goes through it. openStudioDaysComment and openWelcomeOptions share the
 * navigation prefix for the tests that need it.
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
import stubs.backend.BackendServer

/**
 * A post's details, as a signed-in creator opens them from the Feed tab: a tap on a post pushes
 * PostDetailsFragment, which lists the post's comments from the stand-in; a comment sent from its composer is
 * added on the stand-in and shown under the post; a long-pressed comment opens its options with the actions the
 * comment allows, and its Delete, once confirmed, deletes it on the stand-in and from the list; the post's share
 * opens the share sheet with its link.
 */
@RunWith(RobolectricTestRunner::class)
class PostDetailsJobTest {
    private lateinit var backend: BackendServer
    /**
     * Kept so post can authorize the direct backend calls the tests make after sign-in.
     */
    private lateinit var token: String

    @Before
    fun signIn() {
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty("loyalfans.backend.url", backend.baseUrl())
        // post runs here before token is assigned; its isInitialized check sends this login
        // without an Authorization header.
        token = JsonParser.parseString(post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the token is stored before any activity is built in a
        // test.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // Cleared before the server stops so the next test does not see this server's address.
        System.clearProperty("loyalfans.backend.url")
        backend.stop()
    }

    @Test
    fun aTappedPostShowsItsCommentsAndTakesANewOne() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        // Setting selectedItemId goes through the view's selection listener, the same path as a
        // tap on the Feed tab.
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).any { it.contains("Welcome") } }

        viewShowing(feed()!!, "Welcome")!!.performClick()
        var details: PostDetailsFragment? = null
        val list = { details?.view?.findViewById<RecyclerView>(R.id.postDetailsList) }
        // details is looked up again on each poll because the fragment is added asynchronously;
        // list() stays null until it has a view.
        settle {
            details = fragments(menu.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull()
            texts(list()).contains("Welcome back!")
        }
        // The message is the list's current texts, so a failure shows what was on screen.
        assertTrue(texts(list()).toString(), texts(list()).containsAll(listOf("So glad to be here", "Welcome back!")))

        // Both views are found through requireView, which throws if the fragment has lost its
        // view.
        details!!.requireView().findViewById<TextInputEditText>(R.id.commentInputInput)!!.setText("Thanks, everyone")
        details!!.requireView().findViewById<View>(R.id.sendMessageButton)!!.performClick()
        settle { texts(list()).contains("Thanks, everyone") }

        assertTrue(texts(list()).toString(), texts(list()).contains("Thanks, everyone"))
        // The post's uid is not on screen, so it is read from the timeline by title; first throws
        // if no post is titled Welcome.
        val welcomeId = JsonParser.parseString(post("v1/timeline", "{}")).asJsonObject["timeline"].asJsonArray
            .map { it.asJsonObject }.first { it["title"].asString == "Welcome" }["uid"].asString
        // The raw response body is searched as a string, since only the presence of the comment's
        // text is checked.
        val onServer = post("v1/comments", """{"uid":"$welcomeId"}""")
        assertTrue(onServer, onServer.contains("Thanks, everyone"))
        controller.pause().stop()
    }

    @Test
    fun aLongPressedCommentOffersWhatItAllows() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).any { it.contains("Welcome") } }
        viewShowing(feed()!!, "Welcome")!!.performClick()
        var details: PostDetailsFragment? = null
        val list = { details?.view?.findViewById<RecyclerView>(R.id.postDetailsList) }
        settle {
            details = fragments(menu.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull()
            texts(list()).contains("So glad to be here")
        }

        // The stand-in's comments may be reported and deleted, not edited (laid out again: the settle's idle may have shrunk the list).
        texts(list())
        // Matching among the list's direct children makes row the whole item, inside which
        // commentLayout is looked up.
        val row = (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.first { viewShowing(it, "So glad to be here") != null }
        row.findViewById<View>(R.id.commentLayout)!!.performLongClick()
        var options: PostCommentOptionsDialog? = null
        // Throws while options is null or has no view; the condition below calls it only after
        // options?.view is non-null.
        val shown = { id: Int -> options!!.requireView().findViewById<View>(id)!!.visibility }
        // The sheet binds its options from its state: settled on the same visibilities it is then checked for.
        settle {
            // The sheet is looked for in the details fragment's child manager, so it must be shown
            // as that fragment's child.
            options = details!!.childFragmentManager.fragments.filterIsInstance<PostCommentOptionsDialog>().firstOrNull()
            options?.view != null && shown(R.id.reportComment) == View.VISIBLE && shown(R.id.deleteComment) == View.VISIBLE &&
                shown(R.id.editComment) == View.GONE
        }

        val sheet = options!!.requireView()
        // Checked again after the wait, because settle returns on timeout without failing.
        assertTrue(sheet.findViewById<View>(R.id.reportComment)!!.visibility == View.VISIBLE)
        assertTrue(sheet.findViewById<View>(R.id.deleteComment)!!.visibility == View.VISIBLE)
        assertTrue(sheet.findViewById<View>(R.id.editComment)!!.visibility == View.GONE)
        controller.pause().stop()
    }

    @Test
    fun aCommentIsDeletedOnceConfirmed() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).any { it.contains("Welcome") } }
        viewShowing(feed()!!, "Welcome")!!.performClick()
        var details: PostDetailsFragment? = null
        val list = { details?.view?.findViewById<RecyclerView>(R.id.postDetailsList) }
        settle {
            details = fragments(menu.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull()
            texts(list()).contains("Welcome back!")
        }
        texts(list())
        val row = (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.first { viewShowing(it, "Welcome back!") != null }
        row.findViewById<View>(R.id.commentLayout)!!.performLongClick()
        var options: PostCommentOptionsDialog? = null
        // Waits until the sheet exists and its Delete entry is visible before clicking it.
        settle {
            options = details!!.childFragmentManager.fragments.filterIsInstance<PostCommentOptionsDialog>().firstOrNull()
            options?.view?.findViewById<View>(R.id.deleteComment)?.visibility == View.VISIBLE
        }
        options!!.requireView().findViewById<View>(R.id.deleteComment)!!.performClick()
        var confirm: MessageDialogFragment? = null
        settle {
            // The confirmation is searched across the whole fragment tree from the activity's
            // manager down.
            confirm = fragments(menu.supportFragmentManager).filterIsInstance<MessageDialogFragment>().firstOrNull()
            // dialog stays null until the dialog fragment has created it, so the safe call keeps
            // the poll from throwing.
            confirm?.dialog?.isShowing == true
        }
        (confirm!!.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button only starts the delete; this waits for the row to leave the list.
        settle { !texts(list()).contains("Welcome back!") }

        // The other comment must still be shown, which rules out the whole list being cleared.
        assertTrue(texts(list()).toString(), !texts(list()).contains("Welcome back!") && texts(list()).contains("So glad to be here"))
        val welcomeId = JsonParser.parseString(post("v1/timeline", "{}")).asJsonObject["timeline"].asJsonArray
            .map { it.asJsonObject }.first { it["title"].asString == "Welcome" }["uid"].asString
        val onServer = post("v1/comments", """{"uid":"$welcomeId"}""")
        assertTrue(onServer, !onServer.contains("Welcome back!") && onServer.contains("So glad to be here"))
        controller.pause().stop()
    }

    @Test
    fun aPostsShareOpensTheShareSheetWithItsLink() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).any { it.contains("Welcome") } }
        viewShowing(feed()!!, "Welcome")!!.performClick()
        var details: PostDetailsFragment? = null
        // Each call lays the list out through texts before asking for position 0, which is null
        // until that row is bound.
        val row = { details?.view?.findViewById<RecyclerView>(R.id.postDetailsList)?.also { texts(it) }?.findViewHolderForAdapterPosition(0) }
        settle {
            details = fragments(menu.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull()
            // Waits until position 0 is bound as a PostViewHolder, the holder whose share control
            // is clicked below.
            row() is PostViewHolder
        }

        row()!!.itemView.findViewById<View>(R.id.postShareFrameLayout)!!.performClick()

        // Robolectric records started activities; the share tap must start a chooser wrapping the
        // real send intent.
        val chooser = shadowOf(menu).nextStartedActivity!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The shared text must equal the short URL held by the fragment's view model.
        assertEquals(details!!.viewModel.post!!.shortUrl, shared.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://example.com/p/"))
        controller.pause().stop()
    }

    /** A comment's gif plays from its play icon: the icon goes and the gif's player shows. */
    @Test
    fun aCommentsGifPlaysFromItsPlayIcon() {
        // The pair gives the controller for teardown and the comment row to act on.
        val (controller, row) = openStudioDaysComment()
        val play = row.findViewById<View>(R.id.playGifImageView)!!
        assertEquals(View.VISIBLE, play.visibility)

        // The click is handled synchronously here: visibilities are asserted right after it with
        // no wait.
        play.performClick()

        assertEquals(View.GONE, play.visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.gifPlayerView)!!.visibility)
        controller.pause().stop()
    }

    /** A comment's picture opens the media viewer on it. */
    @Test
    fun aCommentsPictureOpensTheMediaViewer() {
        val (controller, row) = openStudioDaysComment()
        row.findViewById<View>(R.id.commentImageView)!!.performClick()

        // The viewer's intent is read from the activity's record of started activities.
        val viewer = shadowOf(controller.get()).nextStartedActivity!!
        assertEquals(com.valvodor.loyalfanscreator.ui.activity.media.MediaContentActivity::class.java.name, viewer.component!!.className)
        // single() throws unless exactly one bundle was passed, and the cast fails if that bundle
        // is another kind.
        val media = viewer.getParcelableExtra<MediaContent>("mca.mediasBundle.key")!!.mediaBundles.single() as MediaBundle
        assertEquals("https://media.example.com/comments/cheer.gif", media.url)
        controller.pause().stop()
    }

    /** Opens "Studio day" from the Feed; returns its comment row "Can't wait", whose comment carries a gif. */
    private fun openStudioDaysComment(): Pair<org.robolectric.android.controller.ActivityController<MainMenuActivity>, View> {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        // Studio day is used because its comment carries media; the wait needs the post's title in
        // the feed.
        settle { texts(feed()).any { it.contains("Studio day") } }
        viewShowing(feed()!!, "Studio day")!!.performClick()
        var details: PostDetailsFragment? = null
        val list = { details?.view?.findViewById<RecyclerView>(R.id.postDetailsList) }
        settle {
            details = fragments(menu.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull()
            texts(list()).contains("Can't wait")
        }
        // The controller is returned as well so the caller can pause and stop the activity.
        return controller to (0 until list()!!.childCount).map { list()!!.getChildAt(it) }.first { viewShowing(it, "Can't wait") != null }
    }

    /** The post's options unpin it: on the stand-in, and the row's pin mark goes. */
    @Test
    fun aPostIsUnpinnedFromItsOptions() {
        val (controller, details) = openWelcomeOptions()
        // clickable climbs from the label to the nearest clickable ancestor, since the text view
        // itself may not take clicks.
        clickable(viewShowing(details.childFragmentManager.findFragmentByTag("timeline.post.actions.dialog.tag")!!.requireView(), "Unpin post")!!).performClick()
        // Lays the list out, then reads the pin mark from the bound post row at position 0; null
        // until that row exists.
        val mark = { details.view?.findViewById<RecyclerView>(R.id.postDetailsList)?.also { texts(it) }?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.pinnedPost) }
        settle { mark()?.visibility == View.GONE }

        assertEquals(View.GONE, mark()!!.visibility)
        // welcome() fetches the post from the server, so this checks the unpin was sent, not only
        // shown.
        assertTrue(!welcome()["pinned"].asBoolean)
        controller.pause().stop()
    }

    /** The post's options delete it once confirmed: it is gone from the stand-in and from the feed, and the screen's progress ends. */
    @Test
    fun aPostIsDeletedFromItsOptionsOnceConfirmed() {
        val (controller, details) = openWelcomeOptions()
        val menu = controller.get() as AppCompatActivity
        // Same route as unpinning, with the Delete entry, which must be confirmed before anything
        // is removed.
        clickable(viewShowing(details.childFragmentManager.findFragmentByTag("timeline.post.actions.dialog.tag")!!.requireView(), "Delete post")!!).performClick()
        var confirm: MessageDialogFragment? = null
        settle {
            confirm = fragments(menu.supportFragmentManager).filterIsInstance<MessageDialogFragment>().firstOrNull()
            confirm?.dialog?.isShowing == true
        }
        (confirm!!.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        // Both must hold: the post gone from the feed and the details screen's progress no longer
        // visible.
        settle { !texts(feed()).contains("Welcome") && !details.isProgressVisible() }

        assertTrue(texts(feed()).toString(), !texts(feed()).contains("Welcome") && texts(feed()).contains("Studio day"))
        assertTrue(!details.isProgressVisible())
        val onServer = post("v1/timeline", "{}")
        // The quoted title matches only a string value of exactly Welcome, so other text that
        // merely contains the word is not counted.
        assertTrue(onServer, !onServer.contains("\"Welcome\"") && onServer.contains("Studio day"))
        controller.pause().stop()
    }

    /** Opens "Welcome" from the Feed and its options sheet from the post row's "More actions". */
    private fun openWelcomeOptions(): Pair<org.robolectric.android.controller.ActivityController<MainMenuActivity>, PostDetailsFragment> {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).any { it.contains("Welcome") } }
        viewShowing(feed()!!, "Welcome")!!.performClick()
        var details: PostDetailsFragment? = null
        val row = { details?.view?.findViewById<RecyclerView>(R.id.postDetailsList)?.also { texts(it) }?.findViewHolderForAdapterPosition(0) }
        settle {
            details = fragments(menu.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull()
            // Also waits for a comment, so the post's data and its comments are both loaded before
            // the options open.
            row() is PostViewHolder && texts(details?.view?.findViewById(R.id.postDetailsList)).contains("Welcome back!")
        }
        val more = row()!!.itemView.findViewById<View>(R.id.postMoreActions)!!
        // The control is also checked for its accessibility label before being clicked.
        assertEquals("More actions", more.contentDescription)
        more.performClick()
        // Returns once the actions sheet, found by its tag, shows its Delete entry.
        settle { details!!.childFragmentManager.findFragmentByTag("timeline.post.actions.dialog.tag")?.view?.let { viewShowing(it, "Delete post") } != null }
        return controller to details!!
    }

    /**
     * Reads the Welcome post fresh from the server on each call; first throws if it is no longer
     * listed.
     */
    private fun welcome() = JsonParser.parseString(post("v1/timeline", "{}")).asJsonObject["timeline"].asJsonArray
        .map { it.asJsonObject }.first { it["title"].asString == "Welcome" }

    /**
     * Climbs parents until one is clickable or the parent is no longer a View; returns the last
     * view reached even if none is clickable.
     */
    private fun clickable(view: View): View {
        var target = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        return target
    }

    /** With release forms on for the creator, a post's tagged creator shows in the tags row under the post. */
    @Test
    fun aPostsTaggedCreatorShowsUnderIt() {
        val app = RuntimeEnvironment.getApplication()
        // Written before the activity is built, so the flag is already set when the post is bound.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit().putBoolean(".releaseForms.key", true).commit()
        // nameUUIDFromBytes is deterministic, so this email always yields the same id for the tag.
        val mia = java.util.UUID.nameUUIDFromBytes("mia@example.com".toByteArray()).toString()
        // The post is created on the server before the app starts, so the feed's first load
        // includes it.
        post("v1/post/create-post", """{"title":"Collab day","content":"Shot with a friend","tags_release_forms":[{"id":"$mia","type":"creator"}]}""")
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        val feed = { menu.findViewById<RecyclerView>(R.id.timelineFeedList) }
        settle { texts(feed()).any { it.contains("Collab day") } }

        viewShowing(feed()!!, "Collab day")!!.performClick()
        var details: PostDetailsFragment? = null
        val tags = { details?.view?.findViewById<RecyclerView>(R.id.tagsReleaseFormsList) }
        settle {
            details = fragments(menu.supportFragmentManager).filterIsInstance<PostDetailsFragment>().firstOrNull()
            // Lays out the details list first, so the tags list inside its rows is bound before it
            // is read.
            texts(details?.view?.findViewById(R.id.postDetailsList))
            texts(tags()).contains("Mia Rivers")
        }

        // The tags row must hold exactly this one name and nothing else.
        assertEquals(listOf("Mia Rivers"), texts(tags()))
        controller.pause().stop()
    }

    /**
     * Sends the bearer header only once token is set, so the same helper serves login and later
     * calls.
     */
    private fun post(path: String, json: String): String =
        OkHttpClient().newCall(
            Request.Builder().url(backend.baseUrl() + path).apply { if (::token.isInitialized) header("Authorization", "Bearer $token") }
                .post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Unlike texts, this ignores visibility, and a view's own text is checked before its
     * children's; the first match wins.
     */
    private fun viewShowing(view: View, text: String): View? {
        if (view is TextView && view.text.toString().contains(text)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) viewShowing(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * An exact 1080 by 20000 spec lays out enough height to bind rows that would otherwise stay
     * off-screen.
     */
    private fun texts(list: RecyclerView?): List<String> {
        if (list == null) return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        val texts = ArrayList<String>()
        for (i in 0 until list.childCount) collect(list.getChildAt(i), texts)
        return texts
    }

    private fun collect(view: View, into: MutableList<String>) {
        // Collects text from every view whether visible or not, so hidden labels count as present.
        if (view is TextView) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun settle(done: () -> Boolean) {
        // Polls for up to 15 s, sleeping 20 ms and draining the main looper each round; on timeout
        // it returns quietly and the next assertion fails.
        val deadline = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // One final drain after the condition holds, so callbacks posted by the last step run
        // before the caller continues.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
