/*
 * Drives "Edit post" through MainMenuActivity from two places, a long press on a feed row and the
 * post details' More actions, and checks that a saved title reaches the server, the reloaded feed
 * and the details screen. signIn first resets two private AndroidUiDispatcher flags by reflection,
 * then starts the server and stores the token as the other tests do. The one controller field lets
 * stopBackend tear down whatever activity a test built. The editor is a Compose screen, reached
 * through semantics nodes (nodes, texts, click, setText), while the feed and details are plain
 * views found by their text (find, rowOf, clickable).
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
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

/**
 * A post's "Edit post", as a signed-in creator picks it from the post's options: in the feed (a long press on the
 * post's row) and in the post's details ("More actions") it opens the create-post screen filled with the post's
 * title and text; a new title saved there with Post is saved on the stand-in, and the feed, once it loads again,
 * and the post's details opened from it show it.
 */
@RunWith(RobolectricTestRunner::class)
class EditPostJobTest {
    private lateinit var backend: BackendServer
    private lateinit var token: String
    /**
     * Nullable, so stopBackend also works for a test that never built the activity.
     */
    private var controller: ActivityController<MainMenuActivity>? = null

    @Before
    fun signIn() {
        // Compose's main dispatcher, as a fresh process has it (CreatePostScreenJobTest says why).
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // AndroidUiDispatcher.Main is one object for the whole JVM, so flags left set by an
        // earlier test carry over; getDeclaredField throws and fails setup if a field is missing.
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(main, false)
        }
        backend = BackendServer().addAccount("creator@example.com", "secret123", "Demo Creator", null).start()
        System.setProperty(ApiHost.PROPERTY, backend.baseUrl())
        // post only adds a header once token is initialized, so this login goes without one.
        token = JsonParser.parseString(post("v2/auth/login", """{"username":"creator@example.com","password":"secret123"}"""))
            .asJsonObject["response"].asJsonObject["token"].asString
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString(".accessToken.key", token).commit()
    }

    @After
    fun stopBackend() {
        // The activity is only torn down if one was built; the idle then runs the work its
        // teardown posted.
        controller?.pause()?.stop()
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty(ApiHost.PROPERTY)
        backend.stop()
    }

    @Test
    fun theFeedsEditPostOpensThePostInTheEditor() {
        val menu = openFeed()
        // A long press on the row showing "Welcome" opens the post's options dialog.
        rowOf(feed(menu)!!, "Welcome")!!.performLongClick()
        val timeline = menu.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<TimelineFragment>().first()
        // The options dialog is a child of TimelineFragment under this tag; the lambda gives null
        // until it has a view.
        val options = { timeline.childFragmentManager.findFragmentByTag("timeline.post.actions.dialog.tag")?.view }
        settle { options()?.let { find(it, "Edit post") } != null }
        // clickable climbs from the label to the nearest clickable ancestor, because the text view
        // itself may not take clicks.
        clickable(find(options()!!, "Edit post")!!).performClick()

        // Waits until the editor's Compose texts include both the post's title and its body.
        settle { editor(menu)?.let { texts(it).containsAll(listOf("Welcome", "Thanks for following me!")) } == true }
        // The tagged fragment is CreatePostFragment, so editing opens the create-post screen.
        assertTrue(editor(menu) is CreatePostFragment)
        assertTrue(texts(editor(menu)!!).containsAll(listOf("Welcome", "Thanks for following me!")))
    }

    @Test
    fun postDetailsEditPostOpensThePostInTheEditor() {
        val menu = openFeed()
        editFromDetails(menu)

        assertTrue(editor(menu) is CreatePostFragment)
        assertTrue(texts(editor(menu)!!).containsAll(listOf("Welcome", "Thanks for following me!")))
    }

    @Test
    fun aSavedEditShowsInTheFeedAndThePostsDetails() {
        val menu = openFeed()
        editFromDetails(menu)
        // Finds the field labelled "Title" through its semantics and replaces its whole text.
        setText(editor(menu)!!, "Title", "Welcome back")
        click(editor(menu)!!, "Post")
        // The editor counts as gone once its fragment or its view is gone.
        settle { editor(menu) == null }
        // A plain substring check on the raw JSON, so it only matches the title written with no
        // spaces around the colon.
        assertTrue(post("v1/timeline", "{}").contains("\"title\":\"Welcome back\""))

        // Back on the feed, which loads again when its Posts tab is picked again.
        menu.onBackPressedDispatcher.onBackPressed()
        // The feed's rows include a tab row showing "Photos"; layOut runs on every poll so the
        // rows get bound.
        settle { feed(menu)?.let { layOut(it); rowOf(it, "Photos") } != null }
        clickable(find(rowOf(feed(menu)!!, "Photos")!!, "Photos")!!).performClick()
        // Waiting for "Welcome" to disappear makes sure the Photos content is showing, so the
        // Posts tab tapped next loads again.
        settle { feed(menu)?.let { layOut(it); rowOf(it, "Welcome") } == null }
        clickable(find(rowOf(feed(menu)!!, "Posts")!!, "Posts")!!).performClick()
        settle { feed(menu)?.let { layOut(it); rowOf(it, "Welcome back") } != null }
        assertTrue(rowOf(feed(menu)!!, "Welcome back") != null)

        // Tapping the renamed title opens the post's details.
        find(rowOf(feed(menu)!!, "Welcome back")!!, "Welcome back")!!.performClick()
        val details = { menu.supportFragmentManager.fragments.filterIsInstance<PostDetailsFragment>().firstOrNull()?.view }
        // The details view is laid out on every poll so its list binds and the title can be found.
        settle { details()?.let { layOut(it); find(it, "Welcome back") } != null }
        assertTrue(find(details()!!, "Welcome back") != null)
    }

    /** Signed in, the Feed tab once it lists "Welcome". */
    private fun openFeed(): AppCompatActivity {
        controller = Robolectric.buildActivity(MainMenuActivity::class.java).setup()
        val menu = controller!!.get() as AppCompatActivity
        settle { menu.findViewById<View>(R.id.bottom_navigation) != null }
        menu.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.timelineMenu
        settle { feed(menu)?.let { layOut(it); rowOf(it, "Welcome") } != null }
        return menu
    }

    /** "Welcome"'s details, its "More actions", then "Edit post": the editor, once it shows the post. */
    private fun editFromDetails(menu: AppCompatActivity) {
        find(rowOf(feed(menu)!!, "Welcome")!!, "Welcome")!!.performClick()
        var details: PostDetailsFragment? = null
        // Lays out the details list and takes the holder at position 0, the post itself; the value
        // is null until that row is bound.
        val row = { details?.view?.findViewById<RecyclerView>(R.id.postDetailsList)?.also { layOut(it) }?.findViewHolderForAdapterPosition(0) }
        settle {
            details = menu.supportFragmentManager.fragments.filterIsInstance<PostDetailsFragment>().firstOrNull()
            // Waits until the row at position 0 is bound as a PostViewHolder, the holder that has
            // the More actions button.
            row() is PostViewHolder
        }
        val more = row()!!.itemView.findViewById<View>(R.id.postMoreActions)!!
        // The button is also checked for its content description, "More actions".
        assertTrue(more.contentDescription == "More actions")
        more.performClick()
        // This time the options dialog is a child of the details fragment, under the same tag as
        // in the feed.
        val options = { details!!.childFragmentManager.findFragmentByTag("timeline.post.actions.dialog.tag")?.view }
        settle { options()?.let { find(it, "Edit post") } != null }
        clickable(find(options()!!, "Edit post")!!).performClick()
        settle { editor(menu)?.let { texts(it).containsAll(listOf("Welcome", "Thanks for following me!")) } == true }
    }

    /**
     * Null until the tagged fragment has a view, and again once it is removed, so callers can wait
     * for the editor to open or close.
     */
    private fun editor(menu: AppCompatActivity): Fragment? =
        menu.supportFragmentManager.findFragmentByTag("EditPostFragmentTag")?.takeIf { it.view != null }

    /**
     * Null until the Feed tab's layout is inflated.
     */
    private fun feed(menu: AppCompatActivity): RecyclerView? = menu.findViewById(R.id.timelineFeedList)

    private fun post(path: String, json: String): String {
        val request = Request.Builder().url(backend.baseUrl() + path).post(json.toRequestBody("application/json".toMediaType()))
        if (this::token.isInitialized) request.header("Authorization", "Bearer $token")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    /**
     * Only looks at the list's bound children and gives the first row that shows text anywhere
     * inside it.
     */
    private fun rowOf(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { find(it, text) != null }

    /**
     * Depth-first search for the first TextView whose whole text equals text.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Stops at the first clickable view or at the top of the view tree; if nothing is clickable,
     * it gives the root view.
     */
    private fun clickable(view: View): View {
        var target = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        return target
    }

    /**
     * A 20000-pixel-tall layout, so every row of a long list gets bound.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 20000)
    }

    /** The semantics nodes of [fragment]'s Compose screen. */
    private fun nodes(fragment: Fragment): List<SemanticsNode> {
        // Depth-first search for the first view that implements RootForTest, which is the Compose
        // host inside the fragment.
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        // Gives an empty list while no Compose host exists yet, so a settle condition keeps
        // polling.
        val owner = root(fragment.requireView()) ?: return emptyList()
        // Runs a measure and layout first, so the semantics reflect the latest composition.
        owner.measureAndLayoutForTest()
        // Pre-order walk of the unmerged tree, so a label inside a button is a node of its own.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(owner.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** The texts shown on [fragment]'s Compose screen, its fields' texts among them. */
    private fun texts(fragment: Fragment): List<String> =
        nodes(fragment).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } +
            nodes(fragment).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /**
     * True when the node or any node under it shows text, so a clickable parent matches its child
     * label.
     */
    private fun holds(node: SemanticsNode, text: String): Boolean =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || node.children.any { holds(it, text) }

    /**
     * Takes the first match in pre-order, so an outer clickable node holding the text wins over an
     * inner one. It invokes the OnClick action directly, without a touch event.
     */
    private fun click(fragment: Fragment, text: String) {
        nodes(fragment).first { it.config.getOrNull(SemanticsActions.OnClick) != null && holds(it, text) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types [value] into the text field labelled [label]. */
    private fun setText(fragment: Fragment, label: String, value: String) {
        // The field is found through a label among its descendants; SetText replaces the content
        // rather than typing key by key.
        nodes(fragment).first { it.config.getOrNull(SemanticsActions.SetText) != null && holds(it, label) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        // Runs the recomposition that follows the new text.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits on [done], the main looper's clock going on 20 ms a turn (Compose draws its frames on it). */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        // runCatching counts an exception thrown by done as not done yet, so `!!` inside
        // conditions doesn't abort while screens change.
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // idleFor moves the looper's clock on 20 ms each turn, so delayed tasks and frames
            // come due; the 15-second deadline is real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
