/*
 * Tests the main menu's video store tab, which is drawn in Compose, against a local BackendServer
 * the creator signs into in signIn. The test finds the tab's entry by its text in the classic view
 * tree. It then reads and taps the screen through Compose semantics: nodes finds the first compose
 * root under a view, lays it out and lists its semantics nodes, texts reads their texts, and click
 * invokes a node's click action. A deletion is checked twice, in the screen's texts and in the
 * store that the backend reports through call.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.SignedInBackend.Companion.settle

/**
 * The main menu's video store tab: the screen lists the stand-in's videos as cards, and deleting one from its
 * options (after the prompt) deletes it on the stand-in and takes it off the list.
 */
@RunWith(RobolectricTestRunner::class)
// A screen tall enough for both cards: the list composes only the cards it shows.
@Config(qualifiers = "h1400dp")
class VideoStoreScreenJobTest {

    /**
     * Created with each test instance, so each test gets its own started server, which tearDown
     * stops.
     */
    private val backend = BackendServer().addAccount("creator@example.com", "secret123", "Creator", null).start()
    private lateinit var token: String

    @Before
    fun signIn() {
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // With signedIn false, call sends no Authorization header; the token it returns is reused
        // later by storedTitles.
        token = JsonParser.parseString(call("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}""", false))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString(".accessToken.key", token).commit()
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theTabListsTheVideosAndDeletesOne() {
        val controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val activity = controller.get() as AppCompatActivity
        // The tab's label may appear after setup, hence the wait before reading it.
        settle { find(activity.window.decorView, "Video store") != null }
        var tab = find(activity.window.decorView, "Video store")!!
        // The label's TextView may not be the clickable view, so the loop climbs to its first
        // clickable ancestor.
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        // Looked up afresh on each call, because the host fragment sits in a child fragment
        // manager; first throws if the host isn't added yet.
        val screen = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is VideoStoreHostFragment }.requireView() }
        settle { texts(screen()).containsAll(listOf("Workout session", "Behind the scenes")) }
        // The filter keeps only the two titles in the order they appear on screen, so the
        // assertion also checks their order.
        assertEquals(listOf("Workout session", "Behind the scenes"), texts(screen()).filter { it.endsWith("session") || it.endsWith("scenes") })
        // Each video is drawn as its card: only the downloadable one carries the download badge.
        assertEquals(1, texts(screen()).count { it == "Download" })

        // Tapping the card's title opens its options, after which the delete action can be found.
        click(screen(), "Behind the scenes")
        settle { texts(screen()).contains("Delete video") }
        click(screen(), "Delete video")
        settle { texts(screen()).contains("Delete this video from your store?") }
        // click compares whole texts, so this matches "Delete" and not "Delete video"; of several
        // matches, the last in tree order wins.
        click(screen(), "Delete")
        settle { !texts(screen()).contains("Behind the scenes") }
        assertFalse(texts(screen()).contains("Behind the scenes"))
        // The backend's store must now hold only the other video.
        assertEquals(listOf("Workout session"), storedTitles())
        // Stopped inside the test and then idled, so pending main-thread work runs before tearDown
        // stops the server.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The titles of the videos the stand-in's store holds now. */
    private fun storedTitles() = JsonParser.parseString(call("v2/videos-store", "{}", true)).asJsonObject
        .getAsJsonArray("list").map { it.asJsonObject["title"].asString }

    private fun call(path: String, json: String, signedIn: Boolean): String {
        val request = Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        if (signedIn) request.header("Authorization", "Bearer $token")
        // use closes the response once the body is read; a missing body throws.
        OkHttpClient().newCall(request.build()).execute().use { return it.body!!.string() }
    }

    private fun find(root: View, text: String): View? {
        // The as? cast lets non-text views simply miss rather than throw.
        if ((root as? TextView)?.text?.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun nodes(view: View): List<SemanticsNode> {
        // Returns no nodes when view holds no compose root, so texts is empty and settle keeps
        // waiting.
        val root = composeRoot(view) ?: return emptyList()
        // Compose lays out a changed tree when it draws, which the host doesn't do: lay it out first.
        root.measureAndLayoutForTest()
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach { walk(it) }
        }
        // Walks the unmerged tree in pre-order, parents before children, so each text keeps its
        // own node.
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /**
     * Depth-first search for the first view that is a compose root; null if there is none.
     */
    private fun composeRoot(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * A node's Text property may hold several strings; all of them are flattened in tree order.
     */
    private fun texts(view: View): List<String> =
        nodes(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Taps the last clickable node that holds [text] or has it in a child (the topmost of the overlays). */
    private fun click(view: View, text: String) {
        // Only the node itself and its direct children are searched for the text; last throws
        // NoSuchElementException when no clickable node matches.
        val target = nodes(view).last { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                (listOf(node) + node.children).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
        // Runs the node's click action directly, without any touch event.
        target.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
